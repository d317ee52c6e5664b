/*
 * Loads one page of a category's VOD items by passing every argument, in the same order, to
 * BaseVodRepository.loadCategoryVods. For example, page 2 of size 20 goes through as pageNumber 2
 * and pageSize 20.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.vod.BaseVodRepository
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase
import com.selsatia.golive.model.vod.Category

import io.reactivex.Single

import javax.inject.Inject

class DownloadCategoryVodsUseCaseImpl @Inject constructor(
        private val vodRepository: BaseVodRepository
) : DownloadCategoryVodsUseCase {

    override fun downloadCategoryVods(categoryId: String, pageNumber: Int, pageSize: Int, isCleanDb: Boolean): Single<Category> = vodRepository.loadCategoryVods(categoryId, pageNumber, pageSize, isCleanDb)
}
