/*
 * Contract for getting count thumbs for content between two times, or a single preview string.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.model.Thumb

import io.reactivex.Single

interface ThumbRepository {

    fun getThumbs(contentId: String, count: Int, startTime: Long, endTime: Long): Single<ArrayList<Thumb>>

    fun getPreview(contentId: String): Single<String>
}
