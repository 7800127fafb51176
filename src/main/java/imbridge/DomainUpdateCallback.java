package imbridge;

/**
 * Receives the messages of the domain-update room: the message tag and its content.
 */
public interface DomainUpdateCallback {
    void onMessage(String tag, String content);
}
