package imbridge;

/**
 * Receives the score pushes of the main push room: the name of the pushed field and its value.
 */
public interface BackgroundTaskCallback {
    void onMessage(String tag, String content);
}
