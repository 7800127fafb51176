package com.lorleno.sports.baselib.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spins the pull-to-refresh icon while a refresh runs.
 */
public class RefreshAnimator {

    private final View icon;
    private ObjectAnimator animator;

    public RefreshAnimator(View icon) {
        this.icon = icon;
    }

    /** Starts spinning after the given delay in millis. */
    public void start(int delayMillis) {
        stop(false);
        animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f);
        animator.setDuration(800L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(Math.max(0, delayMillis));
        animator.start();
    }

    /** Stops spinning; the icon turns back upright when {@code reset} is true. */
    public void stop(boolean reset) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (reset) {
            icon.setRotation(0f);
        }
    }
}
