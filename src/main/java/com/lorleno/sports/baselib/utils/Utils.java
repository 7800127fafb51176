package com.lorleno.sports.baselib.utils;

import android.app.Activity;

/**
 * Small shared pieces: a one-value callback and the clean-up a screen runs when it is destroyed.
 */
public class Utils {

    public interface Callback<T> {
        void onCall(T value);
    }

    /** Hides the keyboard of a closing screen, so the input method lets go of its views. */
    public static void release(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
