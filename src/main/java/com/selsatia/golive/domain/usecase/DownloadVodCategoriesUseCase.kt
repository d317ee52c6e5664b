/*
 * Contract for loading one page of VOD categories, with isCleanDb and isHideVod flags.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.vod.Category

import io.reactivex.Single

interface DownloadVodCategoriesUseCase {

    fun downloadCategories(pageNumber: Int, pageSize: Int, isCleanDb: Boolean, isHideVod: Boolean): Single<ArrayList<Category>>
}
