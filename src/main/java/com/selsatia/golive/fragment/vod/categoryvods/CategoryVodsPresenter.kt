package com.selsatia.golive.fragment.vod.categoryvods

import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase
import com.selsatia.golive.model.vod.VodItem
import com.selsatia.golive.mvp.BasePresenter

class CategoryVodsPresenter(
    view: CategoryVodsContract.View,
    private val useCase: DownloadCategoryVodsUseCase
) : BasePresenter<CategoryVodsContract.View>(view) {

    fun loadVods(categoryId: String?) {
        TODO("vod")
    }

    fun loadNextPage() {
        TODO("vod")
    }

    fun onVodItemClick(categoryName: String?, vodItem: VodItem) {
        TODO("vod")
    }

    fun onDestroyView() {
        TODO("vod")
    }
}
