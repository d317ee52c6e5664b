/*
 * Wraps the Retrofit BasApiData proxy for the backend. The constructor builds the proxy once from
 * the configured base URL, an OkHttp client, a Gson converter that unwraps Answer envelopes, an
 * interceptor that adds auth headers, and an error handler that turns Retrofit failures into
 * LoadDataException. Each public call first checks that the proxy exists, then invokes it
 * synchronously. For Answer results it also checks the envelope for an error before returning the
 * data. getDrmPlaybackInfo returns the parsed body with no envelope check.
 */
package com.selsatia.golive.data.service;

import android.content.Context;

import com.selsatia.golive.App;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.model.AppFeatures;
import com.selsatia.golive.data.model.ChannelsResponse;
import com.selsatia.golive.data.model.DeviceListResponse;
import com.selsatia.golive.data.model.EpgEventResponse;
import com.selsatia.golive.data.model.EpgRequest;
import com.selsatia.golive.data.model.EpgResponse;
import com.selsatia.golive.data.model.NonEntitledChannelResponse;
import com.selsatia.golive.data.model.StubResponse;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoRequest;
import com.selsatia.golive.data.model.drm.DrmPlaybackInfoResponse;
import com.selsatia.golive.data.model.search.SearchResponse;
import com.selsatia.golive.data.model.vod.VodDetailsResponse;
import com.selsatia.golive.model.BasToken;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.Program;
import com.selsatia.golive.model.Thumb;
import com.selsatia.golive.model.vod.Category;
import com.selsatia.golive.utils.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * This is a service for working with BAS REST API.
 */
public class DataService {

    private static final String TAG = "com.selsatia.golive.data.service.DataService";

    // Interface for working with BAS
    private BasApiData basApiData;

    /**
     * The interceptor reassigns this field from SecureStorage before every request, so headers
     * reflect the stored token rather than a value given to setBasToken.
     */
    private BasToken basToken;

    /**
     * If endPoint is blank, basApiData stays null and nothing is built. getChannels, getEpg and
     * getDrmPlaybackInfo then throw LoadDataException with UNSPECIFIED_ERROR.
     */
    private DataService(Context context, String endPoint) {
        // trim makes a whitespace-only URL count as blank, so "  " is rejected just like null.
        if (endPoint == null || endPoint.trim().length() == 0) {
            Log.e(TAG, "DataService() creation error: endPoint == null or endPoint is empty string");
            return;
        }

        // The OkHttp client comes from ServiceConstants, and OkClient adapts it to Retrofit 1's
        // client interface.
        OkHttpClient httpClient = ServiceConstants.getOkHttpClient(context);

        OkClient okClient = new OkClient(httpClient);

        // requestInterceptor is set by a field initializer, which Java runs before this
        // constructor body, so it is non-null here even though it is declared below. The
        // LoadDataException returned by the error handler is what a failing BasApiData call
        // throws. This works because every interface method declares that exception.
        basApiData = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endPoint)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(retrofitError -> handleError(retrofitError))
                .setConverter(initConverter())
                .setClient(okClient)
                .build()
                .create(BasApiData.class);
    }

    /**
     * The base URL is read from Settings once, at construction. A later change in Settings does
     * not affect an existing instance.
     */
    public DataService(Context context) {
        this(context, Settings.getInstance(context).getBackendBaseUrl());
    }

    /**
     * Gson chooses a type adapter by the exact generic Type, so each Answer<T> return type needs
     * its own registration pairing it with the inner T. An Answer-returning endpoint without an
     * entry here would not pass through AnswerDeserializer. Unregistered types, such as
     * DrmPlaybackInfoResponse, are read by Gson's default field mapping.
     */
    private GsonConverter initConverter() {
        Type answerChannelsType = new TypeToken<Answer<ChannelsResponse>>() {
        }.getType();
        Type channelsType = new TypeToken<ChannelsResponse>() {
        }.getType();
        Type answerSearchType = new TypeToken<Answer<SearchResponse>>() {
        }.getType();
        Type searchType = new TypeToken<SearchResponse>() {
        }.getType();
        Type answerDeviceListType = new TypeToken<Answer<DeviceListResponse>>() {
        }.getType();
        Type deviceListType = new TypeToken<DeviceListResponse>() {
        }.getType();
        Type answerEpgType = new TypeToken<Answer<EpgResponse>>() {
        }.getType();
        Type epgResultType = new TypeToken<EpgResponse>() {
        }.getType();
        Type answerEpgEventType = new TypeToken<Answer<EpgEventResponse>>() {
        }.getType();
        Type epgEventResultType = new TypeToken<EpgEventResponse>() {
        }.getType();
        Type answerCategoryArrayType = new TypeToken<Answer<ArrayList<Category>>>() {
        }.getType();
        Type arrayCategoryType = new TypeToken<ArrayList<Category>>() {
        }.getType();
        Type answerCategoryType = new TypeToken<Answer<Category>>() {
        }.getType();
        Type categoryType = new TypeToken<Category>() {
        }.getType();
        Type answerVodDetailsType = new TypeToken<Answer<VodDetailsResponse>>() {
        }.getType();
        Type vodDetailsResultType = new TypeToken<VodDetailsResponse>() {
        }.getType();
        Type answerThumbType = new TypeToken<Answer<Thumb>>() {
        }.getType();
        Type thumbType = new TypeToken<Thumb>() {
        }.getType();
        Type answerThumbArrayType = new TypeToken<Answer<ArrayList<Thumb>>>() {
        }.getType();
        Type arrayThumbType = new TypeToken<ArrayList<Thumb>>() {
        }.getType();
        Type answerStubType = new TypeToken<Answer<StubResponse>>() {
        }.getType();
        Type stubType = new TypeToken<StubResponse>() {
        }.getType();
        Type answerNonEntitledArrayType = new TypeToken<Answer<ArrayList<NonEntitledChannelResponse>>>() {
        }.getType();
        Type arrayNonEntitledType = new TypeToken<ArrayList<NonEntitledChannelResponse>>() {
        }.getType();
        Type answerAppFeaturesType = new TypeToken<Answer<AppFeatures>>() {
        }.getType();
        Type appFeaturesType = new TypeToken<AppFeatures>() {
        }.getType();

        // setDateFormat applies only to Date fields that Gson maps by reflection, not to anything
        // a custom adapter parses itself.
        Gson gson = new GsonBuilder()
                .setDateFormat(ServiceConstants.DATE_FORMAT)
                .registerTypeAdapter(answerChannelsType, new AnswerDeserializer<>(channelsType))
                .registerTypeAdapter(answerSearchType, new AnswerDeserializer<>(searchType))
                .registerTypeAdapter(answerDeviceListType, new AnswerDeserializer<>(deviceListType))
                .registerTypeAdapter(answerEpgType, new AnswerDeserializer<>(epgResultType))
                .registerTypeAdapter(answerEpgEventType, new AnswerDeserializer<>(epgEventResultType))
                .registerTypeAdapter(answerCategoryArrayType, new AnswerDeserializer<>(arrayCategoryType))
                .registerTypeAdapter(answerCategoryType, new AnswerDeserializer<>(categoryType))
                .registerTypeAdapter(answerVodDetailsType, new AnswerDeserializer<>(vodDetailsResultType))
                .registerTypeAdapter(answerThumbType, new AnswerDeserializer<>(thumbType))
                .registerTypeAdapter(answerThumbArrayType, new AnswerDeserializer<>(arrayThumbType))
                .registerTypeAdapter(answerStubType, new AnswerDeserializer<>(stubType))
                .registerTypeAdapter(answerNonEntitledArrayType, new AnswerDeserializer<>(arrayNonEntitledType))
                .registerTypeAdapter(answerAppFeaturesType, new AnswerDeserializer<>(appFeaturesType))
                .create();
        return new GsonConverter(gson);
    }

    /**
     * Runs on every outgoing request made through the proxy.
     */
    private RequestInterceptor requestInterceptor = new RequestInterceptor() {

        @Override
        public void intercept(RequestFacade requestFacade) {
            // The token is reloaded per request, so a token saved or cleared after construction
            // takes effect on the next call.
            basToken = SecureStorage.getInstance(App.getContext()).loadBasToken();
            // With no stored token, the request goes out with neither header, including
            // Accept-Version.
            if (basToken != null) {
                requestFacade.addHeader("Authorization", "Bearer " + basToken.token);
                requestFacade.addHeader("Accept-Version", BasApiData.API_VERSION);
            }
        }
    };

    /**
     * Retrofit calls this for network, conversion and HTTP errors. It logs the root cause when
     * there is one, and otherwise logs the RetrofitError itself.
     */
    private LoadDataException handleError(RetrofitError retrofitError) {
        LoadDataException eLoadData;

        if (retrofitError != null) {
            Throwable eCause = retrofitError.getCause();
            if (eCause != null) {
                Log.e(TAG, eCause.toString());
            } else {
                Log.e(TAG, retrofitError.toString());
            }

            eLoadData = new LoadDataException(retrofitError);
        } else {
            // A null error falls back to the generic UNSPECIFIED_ERROR code.
            eLoadData = new LoadDataException(Error.Codes.UNSPECIFIED_ERROR);
        }

        return eLoadData;
    }

    /**
     * Only the interceptor reads this field, and it overwrites the field from storage before
     * reading it.
     */
    public void setBasToken(BasToken basToken) {
        this.basToken = basToken;
    }

    /**
     * There is no Answer envelope and no checkError here. The body is returned as parsed, and only
     * Retrofit failures reach the caller, as LoadDataException via handleError.
     */
    public DrmPlaybackInfoResponse getDrmPlaybackInfo(DrmPlaybackInfoRequest drmPlaybackInfoRequest) throws LoadDataException {
        if (basApiData == null) {
            throw new LoadDataException(Error.Codes.UNSPECIFIED_ERROR);
        }
        return basApiData.drmPlaybackInfo(drmPlaybackInfoRequest);
    }

    public EpgResponse getEpg(EpgRequest epgRequest) throws LoadDataException {
        if (basApiData == null) {
            throw new LoadDataException(Error.Codes.UNSPECIFIED_ERROR);
        }
        Answer<EpgResponse> epgResponse = basApiData.getEpg(epgRequest);
        // checkError turns a null answer, or one flagged with an error, into LoadDataException
        // before getData is read.
        checkError(epgResponse);
        return epgResponse.getData();
    }

    /**
     * Returns all channels received from BAS.
     */
    public ArrayList<Channel> getChannels() throws LoadDataException {
        if (basApiData == null) {
            Log.d(getClass().getName(), "getChannels() failed because basApiData = null || device = null");
            throw new LoadDataException(Error.Codes.UNSPECIFIED_ERROR);
        }

        Answer<ChannelsResponse> channelsAnswer = basApiData.channels();
        checkError(channelsAnswer);

        // Normalizes each channel and its programs in place. The list returned below is the same
        // object, with its fields already fixed.
        removeNullsOnDateFields(channelsAnswer.getData().getChannels());

        return channelsAnswer.getData().getChannels();
    }

    /**
     * This method fix dates due to when it is null parsing is not expected.
     *
     * @param channels all channels list.
     */
    private void removeNullsOnDateFields(ArrayList<Channel> channels) {
        // Each channel is fixed before its programs. An empty channel list does nothing.
        for (Channel channel : channels) {
            channel.fixNullFields();

            for (Program program : channel.getPrograms()) {
                program.fixNullFields();
            }
        }
    }

    /**
     * Takes a raw Answer so that any Answer<T> fits. Error.getError is called with the answer even
     * when the answer is null.
     */
    private void checkError(Answer answer) throws LoadDataException {
        if (answer == null || answer.hasError()) {
            throw new LoadDataException(Error.getError(answer));
        }
    }
}
