/*
 * Holds the host that IspUseCaseImpl passes to authRepository.loginIsp.
 */
package com.selsatia.golive.domain.usecase.impl

data class LoginIsp(val host: String)
