package com.lorleno.sports.baselib.utils;

/**
 * Main-thread scheduling; see {@link ResourceUtils#postDelayed}.
 */
public class ThreadUtils {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ResourceUtils.postDelayed(runnable, delayMillis);
    }
}
