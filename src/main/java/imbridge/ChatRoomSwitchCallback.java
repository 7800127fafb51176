package imbridge;

/**
 * Receives the messages of the IM gray-switch room (commands and chat-room switches): the message tag and its content.
 */
public interface ChatRoomSwitchCallback {
    void onMessage(String tag, String content);
}
