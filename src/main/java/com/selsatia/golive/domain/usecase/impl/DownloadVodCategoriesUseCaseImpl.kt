/*
 * Loads one page of VOD categories by forwarding pageNumber, pageSize, isCleanDb and isHideVod, in
 * that order, to BaseVodRepository.loadCategories. No filtering or paging logic is added here.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.vod.BaseVodRepository
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase
import com.selsatia.golive.model.vod.Category

import io.reactivex.Single

import javax.inject.Inject

class DownloadVodCategoriesUseCaseImpl @Inject constructor(
        private val vodRepository: BaseVodRepository
) : DownloadVodCategoriesUseCase {

    override fun downloadCategories(pageNumber: Int, pageSize: Int, isCleanDb: Boolean, isHideVod: Boolean): Single<ArrayList<Category>> = vodRepository.loadCategories(pageNumber, pageSize, isCleanDb, isHideVod)
}
