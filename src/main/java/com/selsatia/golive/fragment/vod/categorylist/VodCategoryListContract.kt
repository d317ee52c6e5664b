package com.selsatia.golive.fragment.vod.categorylist

import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.mvp.BaseContract

interface VodCategoryListContract : BaseContract {

    interface View : BaseContract.BaseView {
        fun showProgressBar()

        fun hideProgressBar()

        /** The categories loaded so far, each with its first covers. */
        fun showCategories(categories: List<Category>)

        fun showCategory(category: Category?)

        fun showVodItemInfo(vodItemId: String, coverRatio: Float)

        fun showErrorDialog(error: Error.Codes)

        fun onAuthError()
    }
}
