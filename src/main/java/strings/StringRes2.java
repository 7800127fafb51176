package strings;

/**
 * String constants of the app's start.
 */
public final class StringRes2 {
    /** Folder under the cache dir that holds the HTTP response cache. */
    public static final String HTTP_CACHE_DIR = "http_cache";

    private StringRes2() {
    }
}
