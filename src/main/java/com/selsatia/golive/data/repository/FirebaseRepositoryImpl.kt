/*
 * Fetches the FCM topic names from MainApi.getFcmTopics on the io scheduler, passing errors
 * through withErrorHandler and then withRefreshToken, the same order DeviceRepositoryImpl uses.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.FirebaseRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FirebaseRepositoryImpl @Inject constructor(private val mainApi: MainApi) : FirebaseRepository {

    override fun getFcmTopics(): Single<List<String>> =
        mainApi.getFcmTopics()
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
}
