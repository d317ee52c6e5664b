/*
 * Wraps the domain Category mapped from one TvSeriesCategory in a Single, using the categoryMapper
 * reached through owner's repository, so it can act as an RxJava Function.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.model.vod.TvSeriesCategory
import com.selsatia.golive.model.vod.Category
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CategoryVodsItemMapper constructor(private val owner: CategoryVodsCallable) :
    Function<TvSeriesCategory, Single<Category>> {
    override fun apply(tvSeriesCategory: TvSeriesCategory): Single<Category> {
        val category = owner.repository.categoryMapper.map(tvSeriesCategory)
        return Single.just(category)
    }
}
