package util;

import logging.Logger;

/**
 * Debug log of a push message: its tag and content.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Logger.logDebug(tag, message);
    }
}
