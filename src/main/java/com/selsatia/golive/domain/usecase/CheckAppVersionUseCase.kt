/*
 * Contract for a version check: one request in, one CheckVersionResponse out, as a Single.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.model.CheckVersionRequest
import com.selsatia.golive.model.CheckVersionResponse

import io.reactivex.Single

interface CheckAppVersionUseCase {

    fun checkVersion(request: CheckVersionRequest): Single<CheckVersionResponse>
}
