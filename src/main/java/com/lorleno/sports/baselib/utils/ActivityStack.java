package com.lorleno.sports.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens in start order; BaseActivity pushes itself on create and pops on destroy.
 */
public class ActivityStack {

    private static final List<Activity> STACK = new ArrayList<>();

    public static synchronized void push(Activity activity) {
        STACK.remove(activity);
        STACK.add(activity);
    }

    public static synchronized void pop(Activity activity) {
        STACK.remove(activity);
    }

    /** The screen started last that is still open, or null. */
    public static synchronized Activity getTopActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    /** Finishes every open screen above the newest one of the given class. */
    public static synchronized void finishAbove(Class<? extends Activity> cls) {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (activity.getClass() == cls) {
                return;
            }
            activity.finish();
        }
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(STACK)) {
            activity.finish();
        }
        STACK.clear();
    }
}
