package storage;

/**
 * The match list (JSON) that a match detail screen last received for its league and that the
 * league-matches popup (MAnchorActivity) shows.
 */
public class AppStorage {

    private static volatile String matchJson;

    public static void put(String json) {
        matchJson = json;
    }

    public static String getMatchJson() {
        return matchJson;
    }
}
