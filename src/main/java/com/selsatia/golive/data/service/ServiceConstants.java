/*
 * Holds the shared date pattern, a request timeout and a factory for OkHttp clients. The parser is
 * kept per thread because one SimpleDateFormat instance must not be used by several threads at
 * once.
 */
package com.selsatia.golive.data.service;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ServiceConstants {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final int TIMEOUT_SECONDS = 30;

    public static final ThreadLocal<DateFormat> INPUT_DATE_FORMATTER = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // Each thread creates its formatter on first get; Locale.US makes parsing ignore the
            // device locale.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US);
        }
    };

    private ServiceConstants() {
    }

    /**
     * Every call returns a separate client whose connect and read timeouts are both set to
     * TIMEOUT_SECONDS.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client.setReadTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return client;
    }
}
