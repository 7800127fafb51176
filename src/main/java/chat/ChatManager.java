package chat;

import java.util.HashMap;
import java.util.Map;

import imbridge.ImConfigManager;

/**
 * The match screens' side of the IM chat rooms: whether the IM client is logged in, leaving a
 * room, and which match rooms (by room type, sport and match) this client is in.
 */
public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private final Map<String, Integer> joinedRooms = new HashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return ImConfigManager.getInstance().isLoggedIn();
    }

    public void leaveRoom(String roomId, RoomCallback callback) {
        ImConfigManager.getInstance().getImClient().leaveChatRoom(roomId, callback);
    }

    public synchronized void updateRoomState(int roomType, int matchId, int sportId, boolean joined) {
        String key = sportId + ":" + matchId;
        if (joined) {
            joinedRooms.put(key, roomType);
        } else {
            joinedRooms.remove(key);
        }
    }
}
