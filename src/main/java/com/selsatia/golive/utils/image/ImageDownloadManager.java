package com.selsatia.golive.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.selsatia.golive.listener.ScrubListener;
import com.selsatia.golive.model.Thumb;
import com.squareup.picasso.Callback;

import io.reactivex.Completable;

/**
 * Loads and caches the app's images.
 */
public final class ImageDownloadManager {

    private ImageDownloadManager() {
    }

    public static void showLogo(String url, ImageView view) {
        throw new UnsupportedOperationException("TODO login");
    }

    /**
     * Warms the cache with the branding images; always terminates.
     */
    public static Completable initCache(String backgroundUrl, String logoUrl, String eventPreviewUrl) {
        throw new UnsupportedOperationException("TODO login");
    }

    public static void preloadChannelLogo(Context context, String url) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public static void preloadChannelLogo(Context context, String url, ImageSizeTransformation transformation) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public static void showChannelLogo(Context context, ImageView view, String url) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public static void showPreview(Context context, ImageView view, String url, boolean fade) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public static void showThumb(Context context, ImageView view, Thumb thumb, ScrubListener.ScrubType scrubType) {
        throw new UnsupportedOperationException("TODO guide");
    }

    public static void showVodCoverWithAnimation(ImageView view, Callback callback, String url, int height) {
        throw new UnsupportedOperationException("TODO vod");
    }

    public static void showBlurBackgroundWithAnimation(ImageView view, String url) {
        throw new UnsupportedOperationException("TODO vod");
    }
}
