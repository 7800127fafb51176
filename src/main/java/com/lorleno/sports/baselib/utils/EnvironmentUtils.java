package com.lorleno.sports.baselib.utils;

/**
 * Release check; see {@link EnvUtils}.
 */
public class EnvironmentUtils {

    public static boolean isRelease() {
        return EnvUtils.isRelease();
    }
}
