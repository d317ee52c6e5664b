/*
 * Pages one category's items into a list, which the view receives in full after each page. The
 * count in each response decides when paging stops.
 */
package com.selsatia.golive.fragment.vod.categoryvods

import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase
import com.selsatia.golive.fragment.vod.PagedVodPresenter
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.model.vod.VodItem

/** Pages of one category's items until its total is loaded. */
class CategoryVodsPresenter(
    view: CategoryVodsContract.View,
    private val useCase: DownloadCategoryVodsUseCase
) : PagedVodPresenter<CategoryVodsContract.View, Category>(view) {

    private val vods = ArrayList<VodItem>()
    private var categoryId: String? = null
    /**
     * Stays Int.MAX_VALUE until the first response arrives, so hasNextPage holds before the count
     * is known.
     */
    private var total = Int.MAX_VALUE

    fun loadVods(categoryId: String?) {
        this.categoryId = categoryId
        vods.clear()
        total = Int.MAX_VALUE
        reload()
    }

    override fun hasNextPage() = vods.size < total

    override fun request(isCleanDb: Boolean) = useCase.downloadCategoryVods(categoryId!!, page, PAGE_SIZE, isCleanDb)

    override fun onPageLoaded(result: Category) {
        // With a count of 23 and PAGE_SIZE 10, pages of 10, 10 and 3 bring vods.size to 23, and
        // hasNextPage turns false.
        total = result.count
        vods.addAll(result.vods)
        mvpView.showVods(vods)
    }

    fun onVodItemClick(categoryName: String?, vodItem: VodItem) {
        mvpView.showVodItemInfo(categoryName, vodItem.id, vodItem.coverRatio)
    }
}
