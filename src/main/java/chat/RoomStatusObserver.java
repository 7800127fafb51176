package chat;

/**
 * Status of an IM chat room: the join result and the online status codes.
 */
public interface RoomStatusObserver {
    void onJoin(int code);

    void onOnline(int code);
}
