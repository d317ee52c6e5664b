package com.selsatia.golive.utils.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a loaded image to the given width.
 */
public class ImageSizeTransformation implements Transformation {
    private final int width;

    public ImageSizeTransformation(int width) {
        this.width = width;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public String key() {
        return "width=" + width;
    }
}
