package com.selsatia.golive.fragment.vod.categorylist

import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase
import com.selsatia.golive.model.vod.VodItem
import com.selsatia.golive.mvp.BasePresenter

class VodCategoryListPresenter(
    view: VodCategoryListContract.View,
    private val useCase: DownloadVodCategoriesUseCase
) : BasePresenter<VodCategoryListContract.View>(view) {

    fun loadCategories() {
        TODO("vod")
    }

    fun loadNextPage() {
        TODO("vod")
    }

    fun onVodItemClick(vodItem: VodItem) {
        TODO("vod")
    }

    fun onDestroyView() {
        TODO("vod")
    }
}
