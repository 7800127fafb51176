package com.lorleno.sports.baselib.utils;

/**
 * Process-wide start state: launchFlag is true on the first launch after install.
 */
public class AppState {

    public static boolean launchFlag;
}
