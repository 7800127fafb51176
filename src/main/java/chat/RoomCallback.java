package chat;

/**
 * The answer of joining or leaving an IM chat room.
 */
public interface RoomCallback {
    void onSuccess();

    void onFailure(int code);
}
