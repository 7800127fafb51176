package imbridge;

/**
 * The answer of joining one of the push chat rooms.
 */
public interface RoomJoinCallback extends chat.RoomCallback {
}
