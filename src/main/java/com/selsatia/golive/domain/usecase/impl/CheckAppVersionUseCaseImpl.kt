/*
 * Forwards a version check request to the repository and returns its Single unchanged. No caching,
 * retry or error mapping is added here, so subscribers see the repository's result and errors
 * directly.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.domain.repository.CheckAppVersionRepository
import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase
import com.selsatia.golive.model.CheckVersionRequest
import com.selsatia.golive.model.CheckVersionResponse

import io.reactivex.Single

import javax.inject.Inject

class CheckAppVersionUseCaseImpl @Inject constructor(
        private val checkAppVersionRepository: CheckAppVersionRepository
) : CheckAppVersionUseCase {

    override fun checkVersion(request: CheckVersionRequest): Single<CheckVersionResponse> = checkAppVersionRepository.checkVersion(request)
}
