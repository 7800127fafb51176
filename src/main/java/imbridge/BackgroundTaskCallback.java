package imbridge;

/**
 * Receives the messages of the main push room (score pushes, tagged with their room): the message tag and its content.
 */
public interface BackgroundTaskCallback {
    void onMessage(String tag, String content);
}
