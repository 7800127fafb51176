package helper;

/**
 * Hands a large text (the league's match list as JSON) from one screen to the next one it starts,
 * instead of putting it into the Intent.
 */
public class CacheStore {
    private static volatile String value;

    public static void save(String json) {
        value = json;
    }

    public static String get() {
        return value;
    }
}
