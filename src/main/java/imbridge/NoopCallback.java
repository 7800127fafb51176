package imbridge;

/**
 * Receives the messages of the member-level room, which the app ignores: the message tag and its content.
 */
public interface NoopCallback {
    void onMessage(String tag, String content);
}
