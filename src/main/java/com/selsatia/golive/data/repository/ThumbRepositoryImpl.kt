/*
 * Fetches timeline thumbnails and a preview URL for a content id through MainApi, each as an
 * RxJava Single. Both requests subscribe on the io scheduler, then pass through withErrorHandler
 * and then withRefreshToken, in that order.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.ThumbRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.Thumb
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ThumbRepositoryImpl @Inject constructor(private val mainApi: MainApi) : ThumbRepository {

    /**
     * count, startTime and endTime go to MainApi unchanged, and the list is emitted as the
     * Single's only value.
     */
    override fun getThumbs(contentId: String, count: Int, startTime: Long, endTime: Long): Single<ArrayList<Thumb>> =
        mainApi.getThumbs(contentId, count, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /** "" means no preview. */
    override fun getPreview(contentId: String): Single<String> =
        mainApi.getPreview(contentId)
            .map { it.url ?: "" }
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
}
