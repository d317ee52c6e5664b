/*
 * Contract for a version check that sends one CheckVersionRequest and gets one
 * CheckVersionResponse back as a Single.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.model.CheckVersionRequest
import com.selsatia.golive.model.CheckVersionResponse

import io.reactivex.Single

interface CheckAppVersionRepository {

    fun checkVersion(request: CheckVersionRequest): Single<CheckVersionResponse>
}
