package tools;

/**
 * Keeps the last match video-source list (JSON) that a match screen received.
 */
public class StringCache {

    private static volatile String value;

    public static void put(String json) {
        value = json;
    }
}
