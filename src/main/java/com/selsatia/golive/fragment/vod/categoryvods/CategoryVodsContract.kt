/*
 * Declares what the category items presenter calls on its view, beyond the paging calls of
 * PagedVodView.
 */
package com.selsatia.golive.fragment.vod.categoryvods

import com.selsatia.golive.fragment.vod.PagedVodView
import com.selsatia.golive.model.vod.VodItem
import com.selsatia.golive.mvp.BaseContract

interface CategoryVodsContract : BaseContract {

    interface View : PagedVodView {
        /** All items of the category loaded so far. */
        fun showVods(vods: List<VodItem>)

        fun showVodItemInfo(categoryName: String?, vodItemId: String, coverRatio: Float)
    }
}
