package com.lorleno.sports.baselib.utils;

/**
 * Scheme for protocol-relative links ("//host/..."): the app's servers are reached over https.
 */
public class NetworkUtils {

    public static boolean isHttps() {
        return true;
    }
}
