/*
 * Contract for paged VOD loading, by page number and page size. It can load categories or one
 * category's items, and each load takes an isCleanDb flag. It can also clear the VOD cache.
 */
package com.selsatia.golive.domain.repository.vod

import com.selsatia.golive.model.vod.Category

import io.reactivex.Completable
import io.reactivex.Single

interface BaseVodRepository {

    fun loadCategories(pageNumber: Int, pageSize: Int, isCleanDb: Boolean, isHideVod: Boolean): Single<ArrayList<Category>>

    fun loadCategoryVods(categoryId: String, pageNumber: Int, pageSize: Int, isCleanDb: Boolean): Single<Category>

    fun clearCacheVod(): Completable
}
