/*
 * Each call() starts a new series-category request with the stored id, page and page size. It then
 * flatMaps the resulting TvSeriesCategory into a Category through CategoryVodsItemMapper, which
 * receives this callable.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.model.vod.Category
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * One series category page from the server, mapped through the repository's CategoryMapper.
 */
class CategoryVodsCallable(
    internal val repository: TvSeriesRepositoryImpl,
    private val categoryId: String,
    private val pageNumber: Int,
    private val pageSize: Int
) : Callable<SingleSource<Category>> {

    override fun call(): SingleSource<Category> =
        repository.mainService.getSeriesCategory(categoryId, pageNumber, pageSize)
            .flatMap(CategoryVodsItemMapper(this))
}
