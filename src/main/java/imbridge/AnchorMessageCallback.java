package imbridge;

/**
 * Receives the messages of the main push room that are anchor messages (JSON with type and data): the message tag and its content.
 */
public interface AnchorMessageCallback {
    void onMessage(String tag, String content);
}
