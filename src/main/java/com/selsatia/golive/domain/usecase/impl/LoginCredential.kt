/*
 * Username and password pair that CredentialUseCaseImpl passes to loginCredentials.
 */
package com.selsatia.golive.domain.usecase.impl

data class LoginCredential(val username: String, val password: String)
