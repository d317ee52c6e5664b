package com.selsatia.golive.utils.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selsatia.golive.App;
import com.selsatia.golive.listener.ScrubListener;
import com.selsatia.golive.model.Thumb;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.Completable;

/**
 * Loads and caches the app's images.
 */
public final class ImageDownloadManager {

    private static final int BLUR_WIDTH_PX = 16;

    private static Picasso picasso;

    private ImageDownloadManager() {
    }

    /**
     * Built here rather than by Picasso.get(): the manifest does not declare Picasso's provider.
     */
    private static synchronized Picasso picasso() {
        if (picasso == null) picasso = new Picasso.Builder(App.getContext()).build();
        return picasso;
    }

    public static void showLogo(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            picasso().load(url).into(view);
        }
    }

    /**
     * Warms the cache with the branding images; always terminates.
     */
    public static Completable initCache(String backgroundUrl, String logoUrl, String eventPreviewUrl) {
        return Completable.mergeArray(fetch(backgroundUrl), fetch(logoUrl), fetch(eventPreviewUrl));
    }

    private static Completable fetch(String url) {
        if (TextUtils.isEmpty(url)) return Completable.complete();
        return Completable.create(emitter -> picasso().load(url).fetch(new Callback() {
            @Override
            public void onSuccess() {
                emitter.onComplete();
            }

            @Override
            public void onError(Exception e) {
                emitter.tryOnError(e);
            }
        }));
    }

    public static void preloadChannelLogo(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            picasso().load(url).fetch();
        }
    }

    public static void preloadChannelLogo(Context context, String url, ImageSizeTransformation transformation) {
        if (!TextUtils.isEmpty(url)) {
            picasso().load(url).transform(transformation).fetch();
        }
    }

    public static void showChannelLogo(Context context, ImageView view, String url) {
        showLogo(url, view);
    }

    public static void showPreview(Context context, ImageView view, String url, boolean fade) {
        RequestCreator request = picasso().load(url);
        if (!fade) {
            request.noFade();
        }
        if (view == null) {
            request.fetch();
        } else {
            request.into(view);
        }
    }

    public static void showThumb(Context context, ImageView view, Thumb thumb, ScrubListener.ScrubType scrubType) {
        RequestCreator request = picasso().load(thumb.getUrl());
        // A zoom thumb replaces the previous one at once.
        if (scrubType.isZoom()) {
            request.noFade();
        }
        request.into(view);
    }

    /**
     * Picasso fades the image in; the callback may be null.
     */
    public static void showVodCoverWithAnimation(ImageView view, Callback callback, String url, int height) {
        picasso().load(url).resize(0, height).into(view, callback);
    }

    /**
     * A small copy stretched over the view looks blurred.
     */
    public static void showBlurBackgroundWithAnimation(ImageView view, String url) {
        picasso().load(url).resize(BLUR_WIDTH_PX, 0).into(view);
    }
}
