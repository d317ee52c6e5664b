/*
 * Builds Retrofit service proxies with one shared setup: connect and read timeouts of
 * TIMEOUT_SECONDS, a Gson converter with the app date format and a custom EpgResponse reader, and
 * an RxJava 2 call adapter. Every buildService call makes a new OkHttp client and Retrofit
 * instance. It reads the base URL from Settings at that moment, so a later URL change needs a new
 * service.
 */
package com.selsatia.golive.data.remote

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.selsatia.golive.App
import com.selsatia.golive.data.SecureStorage
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.model.EpgResponse
import com.selsatia.golive.data.service.BasApiData
import com.selsatia.golive.data.service.EpgDeserializer
import com.selsatia.golive.data.service.ServiceConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit 2 services on the backend base URL. A stored token adds the Bearer and
 * Accept-Version headers, as DataService does for Retrofit 1; AuthApi calls go without them.
 */
object ServiceBuilder {

    @JvmStatic
    fun <T> buildService(service: Class<T>): T {
        val context = App.getContext()
        val client = OkHttpClient.Builder()
            .connectTimeout(ServiceConstants.TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(ServiceConstants.TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = if (service == AuthApi::class.java) null
                else SecureStorage.getInstance(context).loadBasToken()
                // The token is loaded from SecureStorage on every request, not at build time, so a
                // token saved after login reaches services built before it; with no token the
                // request is sent unchanged.
                val request = if (token == null) chain.request() else chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token.token)
                    .header("Accept-Version", BasApiData.API_VERSION)
                    .build()
                chain.proceed(request)
            }
            .build()
        val gson = GsonBuilder()
            .setDateFormat(ServiceConstants.DATE_FORMAT)
            .registerTypeAdapter(EpgResponse::class.java,
                JsonDeserializer { json, _, _ -> EpgDeserializer(json.asJsonObject).deserialize() })
            .create()
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(Settings.getInstance(context).backendBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
