package imbridge;

/**
 * Receives the messages of the active-user room (app switches for a version and channel): the message tag and its content.
 */
public interface ActiveUserCallback {
    void onMessage(String tag, String content);
}
