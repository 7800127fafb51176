package com.lorleno.sports.baselib.utils;

/**
 * Build checks used at start-up; the environment comes from {@link EnvUtils}.
 */
public class BuildUtils {

    public static boolean isDevEnv() {
        return EnvUtils.isDev();
    }

    public static boolean isTestEnv() {
        return EnvUtils.isTest();
    }

    public static boolean isProdEnv() {
        return EnvUtils.isProd();
    }

    public static boolean isDebugBuild() {
        return DebugUtils.isDebug();
    }
}
