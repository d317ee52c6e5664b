/*
 * Keeps a stream alive by sending a GET for the stream URL plus "/keepalive" about once a minute.
 * The Handler drives the timing: each run() hands the blocking request to a single background
 * thread and posts itself again 60 seconds later. Nothing here ends the loop; it stops only when
 * this runnable is removed from the same Handler. With one worker thread, a slow request delays
 * the next one instead of overlapping it.
 */
package com.selsatia.golive.player.cdn;

import android.os.Handler;

import com.selsatia.golive.utils.Log;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZenmetorKeepAliveTask implements Runnable {

    public static final String TAG = ZenmetorKeepAliveTask.class.getSimpleName();

    private Handler handler;
    private ExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    private String stream;
    private OkHttpClient okHttpClient;

    public ZenmetorKeepAliveTask(String stream, OkHttpClient okHttpClient, Handler handler) {
        this.stream = stream;
        this.okHttpClient = okHttpClient;
        this.handler = handler;
    }

    @Override
    public void run() {
        executorService.submit(keepAliveRequestTask);
        handler.postDelayed(this, 60 * 1000);
    }

    private Runnable keepAliveRequestTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "start");
            // The stream value is used as a base URL, so it must not end in a slash, or the path
            // gets a double slash.
            String url = stream + "/keepalive";
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try {
                // Neither the response status nor its body is checked; the body is closed unread
                // and only an IOException is logged.
                okHttpClient.newCall(request).execute().body().close();
                Log.d(TAG, stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
}
