/*
 * Pairs a host with a voucher id as immutable login data with value equality.
 */
package com.selsatia.golive.domain.usecase.impl

data class LoginVoucher(val host: String, val voucherId: String)
