package util;

/** Debug log of the match detail's pushes; written only while debugEnabled is on (off by default). */
public class DebugLogger {
    public static boolean debugEnabled;

    public static void log(String message) {
        if (debugEnabled) {
            DebugLog.log("MatchDetail", message);
        }
    }
}
