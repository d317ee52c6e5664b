package com.selsatia.golive.data.model

/**
 * Body of a failed OTP or voucher call.
 */
class ErrorResponse(val message: String?)
