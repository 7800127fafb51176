package logging;

import android.util.Log;

/**
 * The app's log, over android.util.Log. Off until {@link #init} turns it on (debug builds); the
 * tag defaults to "App". Messages may be any object; format messages fill "{}" in order.
 */
public class Logger {

    private static final String DEFAULT_TAG = "App";
    private static boolean enabled;
    private static int minLevel = Log.VERBOSE;

    /** Turns logging on or off; levels below {@code level} (android.util.Log levels) are dropped. */
    public static void init(boolean enable, int level, String[] tags) {
        enabled = enable;
        minLevel = Math.max(level, Log.VERBOSE);
    }

    private static void write(int priority, String tag, Object message, Throwable error) {
        if (!enabled || priority < minLevel) {
            return;
        }
        String text = String.valueOf(message);
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text);
    }

    public static void d(String message) {
        write(Log.DEBUG, null, message, null);
    }

    public static void d(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(String message) {
        write(Log.DEBUG, null, message, null);
    }

    public static void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void log(String message) {
        write(Log.DEBUG, null, message, null);
    }

    public static void log(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void print(String message) {
        write(Log.DEBUG, null, message, null);
    }

    public static void print(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    /** "{}" in the pattern replaced by the arguments in order. */
    public static void logFormat(String tag, String pattern, Object... args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            builder.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        builder.append(pattern.substring(from));
        write(Log.DEBUG, tag, builder, null);
    }

    public static void logVerbose(String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void info(String message) {
        write(Log.INFO, null, message, null);
    }

    public static void info(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logInfo(String message) {
        write(Log.INFO, null, message, null);
    }

    public static void logInfo(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void record(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logEvent(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void logWarning(String message) {
        write(Log.WARN, null, message, null);
    }

    public static void e(String message) {
        write(Log.ERROR, null, message, null);
    }

    public static void e(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String message) {
        write(Log.ERROR, null, message, null);
    }

    public static void error(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    public static void logError(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }
}
