/*
 * Retrofit 1 interface whose proxy DataService builds. Each method is a blocking HTTP call and
 * fails with the LoadDataException returned by DataService's error handler. channels and getEpg
 * return Answer envelopes, which go through registered deserializers and are then checked with
 * checkError. drmPlaybackInfo returns its body directly.
 */
package com.selsatia.golive.data.service;

import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.model.ChannelsResponse;
import com.selsatia.golive.data.model.EpgRequest;
import com.selsatia.golive.data.model.EpgResponse;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoRequest;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * This Retrofit interface describes Backend REST API.
 */
public interface BasApiData {
    /**
     * Sent as the Accept-Version header, but only on requests that carry a stored token.
     */
    String API_VERSION = "1.0";

    @GET("/api/devices/channels")
    Answer<ChannelsResponse> channels() throws LoadDataException;

    @POST("/api/devices/playbackinfo")
    DrmPlaybackInfoResponse drmPlaybackInfo(@Body DrmPlaybackInfoRequest drmPlaybackInfoRequest) throws LoadDataException;

    @POST("/api/epg/grid")
    Answer<EpgResponse> getEpg(@Body EpgRequest epgRequest) throws LoadDataException;
}
