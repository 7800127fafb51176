package chat;

/**
 * The answer of sending a message to an IM chat room.
 */
public interface SendCallback {
    void onSuccess();

    void onFailure(int code);
}
