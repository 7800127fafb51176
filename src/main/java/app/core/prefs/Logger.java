/*
 * Offers static logging methods that take a tag and a message or a message alone. The class also
 * holds two public flags and an underscore-separated day format for callers to read or set.
 */
package app.core.prefs;

import java.text.SimpleDateFormat;

/**
 * 日志工具（当前为空实现）
 */
public class Logger {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
    public static boolean logEnabled = false;
    public static boolean debugEnabled = true;

    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
