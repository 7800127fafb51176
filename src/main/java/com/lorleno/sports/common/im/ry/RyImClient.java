package com.lorleno.sports.common.im.ry;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.ChatMessageConverter;
import com.lorleno.sports.common.im.RoomIdProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import chat.LoginCallback;
import chat.RoomCallback;
import chat.RoomStatusObserver;
import chat.SendCallback;
import chat.UserStatusObserver;
import imbridge.ImConfigManager;
import imsdk.ImMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The app's IM client on RongCloud: logs in with a token, joins the push and chat rooms, sends
 * text to a room, and hands each received message on: a push room's to ImConfigManager's
 * callbacks, any other as chat (ChatMsgBody) to ImMessageManager's listeners.
 */
public class RyImClient extends BaseImService {

    private static final RyImClient INSTANCE = new RyImClient();

    private final RongIMClient client = RongIMClient.getInstance();
    private final Map<String, RoomStatusObserver> roomObservers = new ConcurrentHashMap<>();
    private final List<LoginCallback> loginListeners = new CopyOnWriteArrayList<>();
    private volatile UserStatusObserver userStatusObserver;
    private volatile String token;

    public static RyImClient getInstance() {
        return INSTANCE;
    }

    private RyImClient() {
        getPushRoomId = buildGetPushRoomId();
        client.setOnReceiveMessageListener(this::onReceived);
        client.setConnectionStatusListener(status -> {
            UserStatusObserver observer = userStatusObserver;
            if (observer != null) {
                observer.onStatusChanged(status);
            }
        });
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        return new RoomIdProvider() {
            public String getGlobalRoomId() { return "global"; }
            public String getLiveGlobalRoomId() { return "live_global"; }
            public String getBaseballListRoomId() { return "baseball_list"; }
            public String getFootballListRoomId() { return "football_list"; }
            public String getBasketballListRoomId() { return "basketball_list"; }
            public String getTennisListRoomId() { return "tennis_list"; }
            public String getESportKOGListRoomId() { return "esport_kog_list"; }
            public String getESportLOLListRoomId() { return "esport_lol_list"; }
            public String getESportCSGOListRoomId() { return "esport_csgo_list"; }
            public String getESportDOTA2ListRoomId() { return "esport_dota2_list"; }
            public String getMemberLevelRoomId() { return "member_level"; }
            public String getActiveSwitchRoomId() { return "active_switch"; }
            public String getDomainUpdateRoomId() { return "domain_update"; }
            public String getImGraySwitchRoomId() { return "im_gray_switch"; }
        };
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public String getIMName() {
        return "RongCloud";
    }

    /**
     * Another log-in answer to tell when this client logs in (the push service's); told at once
     * when the client is logged in already.
     */
    @Override
    public void setLoginCallback(LoginCallback callback) {
        if (callback != null && !loginListeners.contains(callback)) {
            loginListeners.add(callback);
            if (client.isConnected()) {
                callback.onSuccess(client.getCurrentUserId(), token);
            }
        }
    }

    @Override
    public void login(String account, String token, LoginCallback callback) {
        client.connect(token, account, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                RyImClient.this.token = token;
                if (callback != null) {
                    callback.onSuccess(userId, token);
                }
                for (LoginCallback listener : loginListeners) {
                    if (listener != callback) {
                        listener.onSuccess(userId, token);
                    }
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onFailure(code);
                }
            }
        });
    }

    @Override
    public void logout() {
        client.disconnect();
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public void observeUserOnlineStatus(UserStatusObserver consumer) {
        userStatusObserver = consumer;
    }

    @Override
    public void unObserveUserOnlineStatus() {
        userStatusObserver = null;
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, RoomStatusObserver consumer) {
        if (roomId != null && consumer != null) {
            roomObservers.put(roomId, consumer);
        }
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
        roomObservers.clear();
    }

    private static RongIMClient.OperationCallback answer(RoomCallback callback, RoomStatusObserver observer) {
        return new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (observer != null) {
                    observer.onJoin(0);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code) {
                if (observer != null) {
                    observer.onJoin(code);
                }
                if (callback != null) {
                    callback.onFailure(code);
                }
            }
        };
    }

    @Override
    public void leaveChatRoom(String roomId, RoomCallback callback) {
        client.quitChatRoom(roomId, answer(callback, null));
    }

    @Override
    public void joinChatRoom(String roomId, RoomCallback callback) {
        client.joinChatRoom(roomId, answer(callback, roomId == null ? null : roomObservers.get(roomId)));
    }

    @Override
    public void joinChatRoom(String roomId, int index, RoomCallback callback) {
        joinChatRoom(roomId, callback);
    }

    @Override
    public void sendChatRoomTextMessage(String roomId, String text, SendCallback callback) {
        client.sendMessage(roomId, new TextMessage(text), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onFailure(code);
                }
            }
        });
    }

    /** A push room's message goes to ImConfigManager; any other is chat for ImMessageManager. */
    private void onReceived(Message message) {
        String content = message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent() : null;
        if (ImConfigManager.getInstance().dispatch(message.getTargetId(), content)) {
            return;
        }
        ChatMsgBody body = ChatMessageConverter.convert(message);
        if (body != null) {
            ImMessageManager.getInstance().dispatch(body);
        }
    }
}
