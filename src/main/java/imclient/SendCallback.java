package imclient;

/**
 * The answer of sending a chat room message: the id, sender account, unique id and time the IM
 * client gave it, or the error code.
 */
public interface SendCallback {
    void onSent(long msgId, String sender, String msgUid, long sendTime);

    void onFailed(int error);
}
