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
        if (source.getWidth() == width) {
            return source;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, Math.round((float) source.getHeight() * width / source.getWidth()), true);
        source.recycle();
        return scaled;
    }

    @Override
    public String key() {
        return "width=" + width;
    }
}
