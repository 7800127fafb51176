package com.lorleno.sports.baselib.utils;

import android.os.Build;

/**
 * Whether the app runs on an emulator, from the build's fingerprint, model and hardware.
 */
public class EmulatorUtils {

    public static final boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for")
            || "goldfish".equals(Build.HARDWARE)
            || "ranchu".equals(Build.HARDWARE);
}
