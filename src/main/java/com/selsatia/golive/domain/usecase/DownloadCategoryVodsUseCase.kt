/*
 * Contract for loading one page of a category's VOD items, passing an isCleanDb flag.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.vod.Category

import io.reactivex.Single

interface DownloadCategoryVodsUseCase {

    fun downloadCategoryVods(categoryId: String, pageNumber: Int, pageSize: Int, isCleanDb: Boolean): Single<Category>
}
