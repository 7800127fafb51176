/*
 * Fades views in and out by animating alpha between 0 and 1, and switches visibility and enabled
 * state around the animation. Each method returns at once when the view is already in the state it
 * would produce.
 */
package app.core.prefs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class FadeUtils {

    public static void fadeIn(View view, long duration) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        // The view is made visible and enabled before the animator starts, so the fade is seen
        // from alpha 0.
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        fadeInAnimator.setDuration(duration);
        fadeInAnimator.start();
    }

    public static void fadeOut(View view, long duration, final int visibility) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        // The view is disabled at once so it takes no clicks while fading. It is hidden by the
        // update listener once alpha reaches 0.
        view.setEnabled(false);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        fadeOutAnimator.setDuration(duration);

        AtomicBoolean alphaChanged = new AtomicBoolean(false);
        fadeOutAnimator.addUpdateListener(animation -> {
            onFadeUpdate(view, alphaChanged, animation);
        });
        fadeOutAnimator.start();
    }

    private static void onFadeUpdate(View view, AtomicBoolean alphaChanged, ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        // The final frame of a 1-to-0 alpha animator reports 0, so on that frame the view becomes
        // GONE.
        if(alpha == 0) {
            view.setVisibility(View.GONE);
        }
        if (!alphaChanged.get() && alpha < 0.3) {
            alphaChanged.set(true);
        }
    }
}
