/*
 * Token and login calls as Retrofit methods returning RxJava Singles, of BasToken except
 * requestOtpCode. Password login and token refresh post form fields to oauth/token using the two
 * enums' strings. The other four calls take a full address through @Url, and an absolute @Url
 * replaces the base URL.
 */
package com.selsatia.golive.data.remote

import com.selsatia.golive.model.BasToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * OAuth and the login variants (Retrofit 2). ISP, voucher and OTP calls go to the addresses the
 * version check lists.
 */
interface AuthApi {

    /**
     * value is the exact grant_type string sent, e.g. REFRESH_TOKEN sends refresh_token.
     */
    enum class GrantType(val value: String) {
        PASSWORD("password"), REFRESH_TOKEN("refresh_token")
    }

    enum class Scope(val scope: String) {
        CLIENT("client")
    }

    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String
    ): Single<BasToken>

    @FormUrlEncoded
    @POST("oauth/token")
    fun loginCredentials(
        @Field("grant_type") grantType: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("scope") scope: String
    ): Single<BasToken>

    @GET
    fun loginIsp(@Url address: String): Single<BasToken>

    @FormUrlEncoded
    @POST
    fun loginVoucher(@Url address: String, @Field("voucherId") voucherId: String): Single<BasToken>

    /**
     * A ResponseBody reply is returned raw; Retrofit does not pass it to the Gson converter.
     */
    @FormUrlEncoded
    @POST
    fun requestOtpCode(@Url generationAddress: String, @Field("msisdn") msisdn: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST
    fun loginOtp(
        @Url validationAddress: String,
        @Field("msisdn") msisdn: String,
        @Field("otp") otp: String,
        @Field("transactionId") transactionId: String
    ): Single<BasToken>
}
