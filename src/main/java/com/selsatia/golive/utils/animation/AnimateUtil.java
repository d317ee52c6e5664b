package com.selsatia.golive.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AnimateUtil {
    private static final long DURATION_MS = 300;

    private AnimateUtil() {
    }

    public static void runLogoAnimation(float fromScale, float toScale, View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale));
        set.setDuration(DURATION_MS);
        set.start();
    }

    /**
     * Animates the view's layout height; the listener hears the end.
     */
    public static void runSpaceAnimation(int fromHeight, int toHeight, View view, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) a.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(listener);
        animator.setDuration(DURATION_MS);
        animator.start();
    }

    /**
     * Shows every line of the text, fading it in.
     */
    public static void animateTextShowing(TextView view) {
        view.setMaxLines(Integer.MAX_VALUE);
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DURATION_MS).start();
    }
}
