/*
 * Sends a CheckVersionRequest through MainApi.checkVersion and returns the CheckVersionResponse,
 * subscribing on the io scheduler with errors passed through withErrorHandler.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.CheckAppVersionRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.model.CheckVersionRequest
import com.selsatia.golive.model.CheckVersionResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * MainApi is the only dependency; no local state is read or written.
 */
class CheckAppVersionRepositoryImpl @Inject constructor(private val mainApi: MainApi) :
    CheckAppVersionRepository {

    /** Works without a token, so there is no refresh. */
    override fun checkVersion(request: CheckVersionRequest): Single<CheckVersionResponse> =
        mainApi.checkVersion(request)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
}
