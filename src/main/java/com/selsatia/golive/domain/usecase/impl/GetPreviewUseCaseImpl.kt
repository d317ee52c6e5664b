/*
 * Gets a content item's preview string from ThumbRepository, the same repository that
 * GetThumbUseCaseImpl reads thumbs from.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.ThumbRepository
import com.selsatia.golive.domain.usecase.GetPreviewUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetPreviewUseCaseImpl @Inject constructor(
        private val thumbRepository: ThumbRepository
) : GetPreviewUseCase {

    override fun getPreview(contentId: String): Single<String> = thumbRepository.getPreview(contentId)
}
