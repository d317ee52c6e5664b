/*
 * Pages through VOD categories and appends each page to one list, which the view receives in full
 * after every load. loadCategories resets the list and the last-page flag before reload, so the
 * first page starts from an empty list.
 */
package com.selsatia.golive.fragment.vod.categorylist

import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase
import com.selsatia.golive.fragment.vod.PagedVodPresenter
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.model.vod.VodItem

/** Pages of categories, empty ones hidden; PAGE_SIZE is also the number of covers in a row. */
class VodCategoryListPresenter(
    view: VodCategoryListContract.View,
    private val useCase: DownloadVodCategoriesUseCase
) : PagedVodPresenter<VodCategoryListContract.View, ArrayList<Category>>(view) {

    private val categories = ArrayList<Category>()
    private var lastPage = false

    fun loadCategories() {
        categories.clear()
        lastPage = false
        reload()
    }

    override fun hasNextPage() = !lastPage

    override fun request(isCleanDb: Boolean) = useCase.downloadCategories(page, PAGE_SIZE, isCleanDb, true)

    override fun onPageLoaded(result: ArrayList<Category>) {
        // A short page ends paging. With PAGE_SIZE 10, a page of 7 sets lastPage. A page of
        // exactly 10 allows one more request, which may come back empty.
        lastPage = result.size < PAGE_SIZE
        categories.addAll(result)
        mvpView.showCategories(categories)
    }

    fun onVodItemClick(vodItem: VodItem) {
        mvpView.showVodItemInfo(vodItem.id, vodItem.coverRatio)
    }
}
