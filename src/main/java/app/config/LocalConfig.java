package app.config;

/**
 * Values the app ships for itself (e.g. the default GeeTest id), read by key. The shipped values are
 * hidden and not in this tree: every key reads "".
 */
public final class LocalConfig {
    private LocalConfig() {
    }

    public static String getString(String key) {
        return "";
    }
}
