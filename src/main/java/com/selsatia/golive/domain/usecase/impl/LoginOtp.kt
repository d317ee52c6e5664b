/*
 * Validation URL, msisdn and OTP code that OtpUseCaseImpl passes to loginOtp.
 */
package com.selsatia.golive.domain.usecase.impl

data class LoginOtp(val validationUrl: String, val msisdn: String, val otp: String)
