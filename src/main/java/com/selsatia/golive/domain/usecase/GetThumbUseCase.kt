/*
 * Contract for getting count thumbs for content between a start time and an end time.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.Thumb

import io.reactivex.Single

interface GetThumbUseCase {

    fun getThumbs(contentId: String, count: Int, startTime: Long, endTime: Long): Single<ArrayList<Thumb>>
}
