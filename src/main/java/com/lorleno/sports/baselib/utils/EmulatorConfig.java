package com.lorleno.sports.baselib.utils;

/**
 * Switch for the emulator report; off until set.
 */
public class EmulatorConfig {

    public static boolean enabled;
}
