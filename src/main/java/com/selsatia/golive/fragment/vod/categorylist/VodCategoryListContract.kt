package com.selsatia.golive.fragment.vod.categorylist

import com.selsatia.golive.fragment.vod.PagedVodView
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.mvp.BaseContract

interface VodCategoryListContract : BaseContract {

    interface View : PagedVodView {
        /** The categories loaded so far, each with its first covers. */
        fun showCategories(categories: List<Category>)

        fun showCategory(category: Category?)

        fun showVodItemInfo(vodItemId: String, coverRatio: Float)
    }
}
