package imbridge;

/**
 * Status of the push chat room.
 */
public interface ChatRoomStatusListener extends chat.RoomStatusObserver {
}
