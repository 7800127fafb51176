package imbridge;

import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.RoomIdProvider;

import org.json.JSONObject;

import imsdk.ImClientFactory;

/**
 * The push side of the IM client: the push rooms (from the client's room ids) and the callback
 * that takes the messages of each. The IM client offers every room message here first
 * (dispatch); a push room's message goes to its callback, any other is chat.
 */
public class ImConfigManager {

    private static final ImConfigManager INSTANCE = new ImConfigManager();

    private BackgroundTaskCallback backgroundTaskCallback;
    private AnchorMessageCallback anchorMessageCallback;
    private ChatRoomSwitchCallback chatRoomSwitchCallback;
    private DomainUpdateCallback domainUpdateCallback;
    private NoopCallback noopCallback;
    private ActiveUserCallback activeUserCallback;
    private volatile boolean loggedIn;

    public static ImConfigManager getInstance() {
        return INSTANCE;
    }

    public BaseImService getImClient() {
        return ImClientFactory.getInstance().createImClient();
    }

    private RoomIdProvider rooms() {
        return getImClient().buildGetPushRoomId();
    }

    public String getRoomId() {
        return rooms().getGlobalRoomId();
    }

    public String getSwitchRoomId() {
        return rooms().getImGraySwitchRoomId();
    }

    public String getDomainRoomId() {
        return rooms().getDomainUpdateRoomId();
    }

    public String getMemberRoomId() {
        return rooms().getMemberLevelRoomId();
    }

    public String getActiveUserRoomId() {
        return rooms().getActiveSwitchRoomId();
    }

    public void setBackgroundTaskCallback(BackgroundTaskCallback callback) {
        backgroundTaskCallback = callback;
    }

    public void setAnchorMessageCallback(AnchorMessageCallback callback) {
        anchorMessageCallback = callback;
    }

    public void setChatRoomSwitchCallback(ChatRoomSwitchCallback callback) {
        chatRoomSwitchCallback = callback;
    }

    public void setDomainUpdateCallback(DomainUpdateCallback callback) {
        domainUpdateCallback = callback;
    }

    public void setNoopCallback(NoopCallback callback) {
        noopCallback = callback;
    }

    public void setActiveUserCallback(ActiveUserCallback callback) {
        activeUserCallback = callback;
    }

    public void markLoggedIn() {
        loggedIn = true;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Ends the push session: the IM client logs out and the push rooms are left. */
    public void stop() {
        loggedIn = false;
        getImClient().logout();
    }

    /**
     * Hands a room message to the callback of its push room; false when the room is no push room
     * (the message is chat) or nothing is registered for it.
     */
    public boolean dispatch(String roomId, String content) {
        if (roomId == null) {
            return false;
        }
        if (roomId.equals(getRoomId())) {
            if (isAnchorMessage(content)) {
                if (anchorMessageCallback != null) {
                    anchorMessageCallback.onMessage(roomId, content);
                }
            } else if (backgroundTaskCallback != null) {
                String[] push = scorePush(content);
                if (push != null) {
                    backgroundTaskCallback.onMessage(push[0], push[1]);
                }
            }
            return true;
        }
        if (roomId.equals(getSwitchRoomId())) {
            if (chatRoomSwitchCallback != null) {
                chatRoomSwitchCallback.onMessage(roomId, content);
            }
            return true;
        }
        if (roomId.equals(getDomainRoomId())) {
            if (domainUpdateCallback != null) {
                domainUpdateCallback.onMessage(roomId, content);
            }
            return true;
        }
        if (roomId.equals(getMemberRoomId())) {
            if (noopCallback != null) {
                noopCallback.onMessage(roomId, content);
            }
            return true;
        }
        if (roomId.equals(getActiveUserRoomId())) {
            if (activeUserCallback != null) {
                activeUserCallback.onMessage(roomId, content);
            }
            return true;
        }
        return false;
    }

    /** A score push names its field: {"score": {...}} gives the field "score" and its value's text. */
    private static String[] scorePush(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String field = json.keys().next();
            return new String[]{field, json.get(field).toString()};
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isAnchorMessage(String content) {
        try {
            JSONObject json = new JSONObject(content);
            return json.has("type") && json.has("data");
        } catch (Exception e) {
            return false;
        }
    }
}
