package session;

import java.util.UUID;

import app.core.prefs.SpUtils;

/**
 * The usage session: startSession opens one under a new id, stopSession closes it. Stored, so a
 * session left open is seen at the next start (AppInitializer.syncFavorites).
 */
public class UserSessionHelper {
    private static final String KEY_SESSION_ID = "KEY_USER_SESSION_ID";

    public static void startSession() {
        SpUtils.put(KEY_SESSION_ID, UUID.randomUUID().toString());
    }

    public static void stopSession() {
        SpUtils.put(KEY_SESSION_ID, "");
    }

    /** The open session's id, or "" when none is open. */
    public static String getSessionId() {
        return SpUtils.getString(KEY_SESSION_ID, "");
    }
}
