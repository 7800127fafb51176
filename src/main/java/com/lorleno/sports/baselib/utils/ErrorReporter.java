package com.lorleno.sports.baselib.utils;

import android.util.Log;

/**
 * Counts requests that still failed after a domain switch, and logs each one.
 */
public class ErrorReporter {

    private static int failures;

    public static synchronized void report() {
        failures++;
        Log.w("ErrorReporter", "request failed after domain switch, total " + failures);
    }
}
