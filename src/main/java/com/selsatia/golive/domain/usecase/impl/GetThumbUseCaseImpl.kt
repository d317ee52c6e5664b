/*
 * Gets thumbs for one content item by passing contentId, count and the start and end times
 * straight to ThumbRepository. Nothing here checks that the start time comes before the end time.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.ThumbRepository
import com.selsatia.golive.domain.usecase.GetThumbUseCase
import com.selsatia.golive.model.Thumb

import io.reactivex.Single

import javax.inject.Inject

class GetThumbUseCaseImpl @Inject constructor(
        private val thumbRepository: ThumbRepository
) : GetThumbUseCase {

    override fun getThumbs(contentId: String, count: Int, startTime: Long, endTime: Long): Single<ArrayList<Thumb>> = thumbRepository.getThumbs(contentId, count, startTime, endTime)
}
