/*
 * Backend endpoints as Retrofit methods: features, search, password change, series and Vod
 * catalogues, EPG grid and events, devices, version check, thumbnails and FCM topics. Data calls
 * return Singles, while changePassword and deleteDevice return Completables, so any 2xx reply
 * completes them and its body is not read. No headers are set here. When the service comes from
 * ServiceBuilder, its interceptor adds the token headers while a token is stored.
 */
package com.selsatia.golive.data.remote

import com.selsatia.golive.data.model.AppFeatures
import com.selsatia.golive.data.model.DeviceListResponse
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.data.model.EpgRequest
import com.selsatia.golive.data.model.EpgResponse
import com.selsatia.golive.data.model.NonEntitledChannelResponse
import com.selsatia.golive.data.model.search.SearchRequest
import com.selsatia.golive.data.model.search.SearchResponse
import com.selsatia.golive.data.model.vod.TvSeriesCategory
import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse
import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.model.CheckVersionRequest
import com.selsatia.golive.model.CheckVersionResponse
import com.selsatia.golive.model.Device
import com.selsatia.golive.model.Thumb
import com.selsatia.golive.model.vod.Category
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST API (Retrofit 2); paths are relative to the backend base URL.
 */
interface MainApi {

    @GET("api/features")
    fun features(): Single<AppFeatures>

    @POST("api/search")
    fun search(@Body request: SearchRequest): Single<SearchResponse>

    /**
     * Form-encoded, so both passwords go as form fields rather than JSON; any refusal can only
     * show up as the call's error.
     */
    @FormUrlEncoded
    @PUT("api/account/password")
    fun changePassword(@Field("oldPassword") oldPassword: String, @Field("newPassword") newPassword: String): Completable

    /**
     * page and size pick the slice; the hide flag goes into the URL as true or false.
     */
    @GET("api/series/categories")
    fun getSeriesCategories(@Query("page") page: Int, @Query("size") size: Int, @Query("hide") isHide: Boolean): Single<List<TvSeriesCategory>>

    @GET("api/series/categories/{id}")
    fun getSeriesCategory(@Path("id") categoryId: String, @Query("page") page: Int, @Query("size") size: Int): Single<TvSeriesCategory>

    @GET("api/series/{id}")
    fun getTvSeriesDetails(@Path("id") seriesId: String): Single<TvSeriesDetailsResponse>

    /**
     * Retrofit URL-encodes both path values, so a season number containing a slash stays one
     * segment.
     */
    @GET("api/series/{id}/seasons/{season}/episodes")
    fun getTvSeriesEpisodes(
        @Path("id") seriesId: String,
        @Path("season") seasonNumber: String,
        @Query("size") pageSize: Int,
        @Query("page") page: Int
    ): Single<TvSeriesEpisodeListResponse>

    /**
     * Typed as ArrayList, which is what categoriesMapper stores in DbVodHelper and hands on.
     */
    @GET("api/vod/categories")
    fun getVodCategories(@Query("page") page: Int, @Query("size") size: Int, @Query("hide") isHide: Boolean): Single<ArrayList<Category>>

    @GET("api/vod/categories/{id}")
    fun getCategoryVods(@Path("id") categoryId: String, @Query("page") page: Int, @Query("size") size: Int): Single<Category>

    @GET("api/vod/{id}")
    fun getVodDetails(@Path("id") vodId: String): Single<VodDetailsResponse>

    @GET("api/devices/channels/nonentitled")
    fun getNonEntitledChannels(): Single<List<NonEntitledChannelResponse>>

    /**
     * The EpgRequest goes as a JSON body; the reply is read by EpgDeserializer when the Gson
     * instance is ServiceBuilder's.
     */
    @POST("api/epg/grid")
    fun getEpg(@Body request: EpgRequest): Single<EpgResponse>

    @GET("api/epg/channels/{channelId}/programs/{programId}")
    fun getEpgEvent(@Path("channelId") channelId: String, @Path("programId") programId: String): Single<EpgEventResponse>

    @GET("api/devices")
    fun getDevices(): Single<DeviceListResponse>

    /**
     * Posts the Device as JSON and replies with the same DeviceListResponse type getDevices
     * returns.
     */
    @POST("api/devices")
    fun initDevice(@Body device: Device): Single<DeviceListResponse>

    @DELETE("api/devices/{id}")
    fun deleteDevice(@Path("id") deviceId: String): Completable

    @POST("api/version")
    fun checkVersion(@Body request: CheckVersionRequest): Single<CheckVersionResponse>

    /**
     * start and end are Longs and go into the query as decimal numbers, alongside count.
     */
    @GET("api/thumbs/{id}")
    fun getThumbs(
        @Path("id") id: String,
        @Query("count") count: Int,
        @Query("start") start: Long,
        @Query("end") end: Long
    ): Single<ArrayList<Thumb>>

    @GET("api/thumbs/{id}/preview")
    fun getPreview(@Path("id") id: String): Single<Thumb>

    @GET("api/fcm/topics")
    fun getFcmTopics(): Single<List<String>>
}
