package com.selsatia.golive.utils.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width and height from the given values to the targets.
 */
public class ResizeAnimation extends Animation {
    private final View view;
    private final float toHeight;
    private final float fromHeight;
    private final float toWidth;
    private final float fromWidth;

    public ResizeAnimation(View view, float toHeight, float fromHeight, float toWidth, float fromWidth, long duration) {
        this.view = view;
        this.toHeight = toHeight;
        this.fromHeight = fromHeight;
        this.toWidth = toWidth;
        this.fromWidth = fromWidth;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        view.requestLayout();
    }
}
