/*
 * Turns a failed server call into one Error.Codes value that callers read with getError. Each
 * constructor handles one failure source: Retrofit 1 errors, Retrofit 2 HttpException or other
 * Throwables, a server ErrorResponse, or a code given directly. HTTP failures go through a process
 * overload that extracts the status and body text. Then process(int, String) maps the status, and
 * for 400 and 401 processBadRequest picks the code by searching the body for keywords.
 */
package com.selsatia.golive.data;

import com.selsatia.golive.data.model.ErrorResponse;
import com.selsatia.golive.utils.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import retrofit2.HttpException;

public class LoadDataException extends Exception {

    private static final String TAG = LoadDataException.class.getName();
    private static final int HTTP_CODE_LOCKED = 423;
    /**
     * Stays null when the Throwable constructor gets an exception it doesn't recognise, such as an
     * IllegalStateException, so getError can return null.
     */
    private com.selsatia.golive.model.Error.Codes error;

    public LoadDataException(RetrofitError e) {
        if (e.isNetworkError()) {
            // A ConnectException cause is a SocketException and gives NO_CONNECTION, while a
            // SocketTimeoutException is not one and falls to SERVER_NOT_REACHABLE.
            if (e.getCause() instanceof SocketException) {
                error = com.selsatia.golive.model.Error.Codes.NO_CONNECTION;
            } else {
                error  = com.selsatia.golive.model.Error.Codes.SERVER_NOT_REACHABLE;
            }
        } else if (e.getResponse() != null) {
            process(e.getResponse());
        } else {
            // This is neither a network error nor an HTTP response, so the server is treated as
            // unreachable.
            error  = com.selsatia.golive.model.Error.Codes.SERVER_NOT_REACHABLE;
        }
    }

    public LoadDataException(com.selsatia.golive.model.Error.Codes error) {
        this.error = error;
    }

    public LoadDataException(ErrorResponse errorResponse) {
        // Only this constructor sets an exception message, and the others leave getMessage null.
        super(errorResponse.getMessage());
        error = com.selsatia.golive.model.Error.Codes.SERVER_LOGIN_ERROR;
    }

    public LoadDataException(Throwable e) {
        Log.e(TAG, e.getMessage());
        // Unlike the RetrofitError path, a timeout here counts as SERVER_NOT_REACHABLE, while
        // UnknownHostException and ConnectException count as NO_CONNECTION.
        if (e instanceof SocketTimeoutException) {
            error = com.selsatia.golive.model.Error.Codes.SERVER_NOT_REACHABLE;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            error = com.selsatia.golive.model.Error.Codes.NO_CONNECTION;
        } else if (e instanceof HttpException) {
            process((HttpException) e);
        }
    }

    private void process(Response response) {
        int httpCode = response.getStatus();
        String responseBody = getResponseBody(response);
        process(httpCode, responseBody);
    }

    private void process(HttpException exc) {
        int httpCode = exc.code();
        String responseBody = getResponseBody(exc.response());
        process(httpCode, responseBody);
    }

    private String getResponseBody(retrofit2.Response response) {
        String responseBody = "";
        try {
            // A missing body or a read failure leaves the empty string, which for 400 or 401 ends
            // in UNSPECIFIED_ERROR since no keyword matches.
            if (response != null && response.errorBody() != null) {
                responseBody = response.errorBody().string();
            }
        } catch (IOException e) {
            Log.e(TAG, "Can't parse error response: " + e.getMessage());
        }
        return responseBody;
    }

    private String getResponseBody(Response response) {
        String responseBody = "";
        // Only byte-array bodies are read, decoded with the platform default charset, and any
        // other body type yields the empty string.
        if (response.getBody() instanceof TypedByteArray) {
            TypedByteArray body = (TypedByteArray) response.getBody();
            responseBody = new String(body.getBytes());
        } else {
            Log.e(TAG, "getResponseBody failed: response.getBody() NOT instanceof TypedByteArray");
        }
        return responseBody;
    }

    private void process(int httpCode, String responseBody) {
        // For example, 401 with a body containing WRONG_PASSWORD gives WRONG_PASSWORD, 409 and 403
        // both give SYSTEM_ERROR, 423 gives ACCOUNT_LOCKED, and an unlisted status such as 418
        // gives UNSPECIFIED_ERROR.
        switch (httpCode) {
            case 400:
            case 401: {
                processBadRequest(responseBody);
                break;
            }
            case 404: {
                error = com.selsatia.golive.model.Error.Codes.RESOURCE_NOT_FOUND;
                break;
            }
            case 409: {
                Log.d(getClass().getName(), "RESOURCE_ALREADY_EXISTS");
                error = com.selsatia.golive.model.Error.Codes.SYSTEM_ERROR;
                break;
            }
            case 403:
            case 500:
            case 503: {
                error = com.selsatia.golive.model.Error.Codes.SYSTEM_ERROR;
                break;
            }
            case HTTP_CODE_LOCKED: {
                error = com.selsatia.golive.model.Error.Codes.ACCOUNT_LOCKED;
                break;
            }
            case 502:
            case 504: {
                error = com.selsatia.golive.model.Error.Codes.SERVER_NOT_REACHABLE;
                break;
            }
            default: {
                error = com.selsatia.golive.model.Error.Codes.UNSPECIFIED_ERROR;
                break;
            }
        }
    }

    private void processBadRequest(String responseBody) {
        // These are plain substring tests in fixed order, so the first listed keyword found wins:
        // a body holding both DEVICE_LIMIT_EXCEEDED and INVALID_INPUT yields
        // DEVICE_LIMIT_EXCEEDED.
        if (responseBody.contains("DEVICE_LIMIT_EXCEEDED")) {
            error = com.selsatia.golive.model.Error.Codes.DEVICE_LIMIT_EXCEEDED;
        } else if (responseBody.contains("DEVICE_REMOVAL_EXCEEDED")) {
            error = com.selsatia.golive.model.Error.Codes.DEVICE_REMOVAL_EXCEEDED;
        } else if (responseBody.contains("INVALID_INPUT")) {
            error = com.selsatia.golive.model.Error.Codes.INVALID_INPUT;
        } else if (responseBody.contains("CONTEGO_SYSTEM_ERROR")) {
            // checked before SYSTEM_ERROR, which it contains
            error = com.selsatia.golive.model.Error.Codes.CONTEGO_SYSTEM_ERROR;
        } else if (responseBody.contains("SYSTEM_ERROR")) {
            error = com.selsatia.golive.model.Error.Codes.SYSTEM_ERROR;
        } else if (responseBody.contains("NOT_AUTHENTICATED")) {
            error = com.selsatia.golive.model.Error.Codes.NOT_AUTHENTICATED;
        } else if (responseBody.contains("WRONG_PASSWORD")) {
            error = com.selsatia.golive.model.Error.Codes.WRONG_PASSWORD;
        } else {
            error = com.selsatia.golive.model.Error.Codes.UNSPECIFIED_ERROR;
        }
    }

    /**
     * Returns the value of the first header whose name matches case-insensitively, or null when
     * there are no headers or no match.
     */
    private String getHeaderValue(Response response, String name) {
        final List<Header> headers = response.getHeaders();
        Header header;
        String headerName;

        if (headers == null || headers.isEmpty()) {
            return null;
        }

        for (int i = 0, size = headers.size(); i < size; i++) {
            header = headers.get(i);
            headerName = header.getName();

            if (name.equalsIgnoreCase(headerName)) {
                return header.getValue();
            }
        }

        return null;
    }

    public com.selsatia.golive.model.Error.Codes getError() {
        return error;
    }
}
