/*
 * Checks how LoadDataException's constructor turns a Throwable into an Error.Codes value. It
 * covers transport exceptions, Retrofit-2 HttpException and Retrofit-1 RetrofitError. Two helpers
 * build an HTTP error with a given status and body, one per Retrofit generation, so the same case
 * can be checked through both.
 */
package com.selsatia.golive.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selsatia.golive.model.Error.Codes;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit2.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadDataExceptionTest {

    /**
     * Wraps the body text in a Retrofit-2 error response with the given status and returns the
     * mapped code.
     */
    private static Codes http2(int code, String body) {
        ResponseBody errorBody = ResponseBody.create(MediaType.get("application/json"), body);
        return new LoadDataException(new HttpException(retrofit2.Response.error(code, errorBody))).getError();
    }

    /**
     * This is the Retrofit-1 version of the same helper. It builds a Response with a fixed URL,
     * reason "r", no headers and the body as bytes, and passes it to httpError with no converter
     * and no type.
     */
    private static Codes http1(int code, String body) {
        Response response = new Response("http://h/api", code, "r", Collections.emptyList(),
                new TypedByteArray("application/json", body.getBytes()));
        return new LoadDataException(RetrofitError.httpError("http://h/api", response, null, null)).getError();
    }

    @Test
    public void transportErrorsMapToConnectionCodes() {
        assertEquals(Codes.NO_CONNECTION, new LoadDataException(new ConnectException()).getError());
        assertEquals(Codes.SERVER_NOT_REACHABLE, new LoadDataException(new SocketTimeoutException()).getError());
        // An exception of any other kind maps to null rather than to a fallback code.
        assertNull(new LoadDataException(new IllegalStateException("x")).getError());
        // RetrofitError network errors are mapped by their cause. A ConnectException cause gives
        // NO_CONNECTION, while a bare IOException gives SERVER_NOT_REACHABLE.
        assertEquals(Codes.NO_CONNECTION,
                new LoadDataException(RetrofitError.networkError("http://h", new ConnectException())).getError());
        assertEquals(Codes.SERVER_NOT_REACHABLE,
                new LoadDataException(RetrofitError.networkError("http://h", new java.io.IOException())).getError());
    }

    @Test
    public void badRequestIsDecidedByTheBodyText() {
        // For 400 and 401 the body decides the code, whether it is JSON with a code field or bare
        // text. A 401 with an empty body gives UNSPECIFIED_ERROR, so the 401 status alone does not
        // produce NOT_AUTHENTICATED.
        assertEquals(Codes.DEVICE_LIMIT_EXCEEDED, http2(400, "{\"code\":\"DEVICE_LIMIT_EXCEEDED\"}"));
        assertEquals(Codes.NOT_AUTHENTICATED, http2(401, "{\"code\":\"NOT_AUTHENTICATED\"}"));
        assertEquals(Codes.CONTEGO_SYSTEM_ERROR, http2(400, "CONTEGO_SYSTEM_ERROR"));
        assertEquals(Codes.SYSTEM_ERROR, http2(400, "SYSTEM_ERROR"));
        assertEquals(Codes.UNSPECIFIED_ERROR, http2(401, ""));
        assertEquals(Codes.DEVICE_LIMIT_EXCEEDED, http1(400, "{\"code\":\"DEVICE_LIMIT_EXCEEDED\"}"));
    }

    @Test
    public void otherHttpCodesMapByStatus() {
        // Other statuses are mapped without a body: 423, 502, 404 and 409 each have their own
        // code. A status with no mapping, such as 418, gives UNSPECIFIED_ERROR.
        assertEquals(Codes.ACCOUNT_LOCKED, http2(423, ""));
        assertEquals(Codes.SERVER_NOT_REACHABLE, http2(502, ""));
        assertEquals(Codes.RESOURCE_NOT_FOUND, http1(404, ""));
        assertEquals(Codes.SYSTEM_ERROR, http2(409, ""));
        assertEquals(Codes.UNSPECIFIED_ERROR, http2(418, ""));
    }
}
