package imclient;

import com.lorleno.sports.common.im.BaseImService;

import java.util.UUID;

import chat.RoomCallback;
import imbridge.ImConfigManager;

/**
 * The chat screens' IM client: enters, leaves and sends to chat rooms through the app's IM
 * service (ImConfigManager's client).
 */
public class ImClient {

    public static final int LOGIN_SUCCESS = BaseImService.LOGIN_SUCCESS;

    private static final ImClient INSTANCE = new ImClient();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    private BaseImService service() {
        return ImConfigManager.getInstance().getImClient();
    }

    /** Enters a room; count is how many earlier messages to fetch (-1: none). */
    public void enterRoom(String roomId, int count, RoomCallback callback) {
        service().joinChatRoom(roomId, count, callback);
    }

    public void leaveRoom(String roomId, RoomCallback callback) {
        service().leaveChatRoom(roomId, callback);
    }

    public void send(String roomId, String content, SendCallback callback) {
        BaseImService service = service();
        service.sendChatRoomTextMessage(roomId, content, new chat.SendCallback() {
            @Override
            public void onSuccess() {
                long now = System.currentTimeMillis();
                callback.onSent(now, service.getDeviceId(), UUID.randomUUID().toString(), now);
            }

            @Override
            public void onFailure(int code) {
                callback.onFailed(code);
            }
        });
    }
}
