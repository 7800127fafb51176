package com.lorleno.sports.common.im.ry;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.ChatMessageConverter;
import com.lorleno.sports.common.im.RoomIdProvider;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import chat.LoginCallback;
import chat.RoomCallback;
import chat.RoomStatusObserver;
import chat.SendCallback;
import chat.UserStatusObserver;
import imbridge.ImConfigManager;
import imsdk.ImMessageManager;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The RongCloud IM client. The RongCloud SDK and its server can't be had here, so this client is
 * its own in-process IM server: a log-in with a token connects, joined rooms are kept, and a
 * message sent to a joined room (or handed in through receive) is delivered back to this client:
 * push rooms to ImConfigManager's callbacks, other rooms as chat to ImMessageManager's listeners.
 */
public class RyImClient extends BaseImService {

    public static final int ERROR_NOT_CONNECTED = 30001;
    public static final int ERROR_NOT_IN_ROOM = 23406;

    private static final RyImClient INSTANCE = new RyImClient();

    private final Set<String> rooms = ConcurrentHashMap.newKeySet();
    private final Map<String, RoomStatusObserver> roomObservers = new ConcurrentHashMap<>();
    private final List<LoginCallback> loginListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger messageIds = new AtomicInteger();
    private UserStatusObserver userStatusObserver;
    private volatile boolean connected;
    private volatile String userId;
    private volatile String token;

    public static RyImClient getInstance() {
        return INSTANCE;
    }

    private RyImClient() {
        getPushRoomId = buildGetPushRoomId();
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
            if (connected) {
                callback.onSuccess(userId, token);
            }
        }
    }

    /** A token logs in; the user is the account given, else the token's owner (the token). */
    @Override
    public void login(String account, String token, LoginCallback callback) {
        if (token == null || token.isEmpty()) {
            connected = false;
            notifyStatus(4);
            if (callback != null) {
                callback.onFailure(4);
            }
            return;
        }
        userId = account != null && !account.isEmpty() ? account : token;
        this.token = token;
        connected = true;
        notifyStatus(0);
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
    public void logout() {
        if (connected) {
            connected = false;
            rooms.clear();
            notifyStatus(2);
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public String getUserId() {
        return userId;
    }

    private void notifyStatus(int status) {
        UserStatusObserver observer = userStatusObserver;
        if (observer != null) {
            observer.onStatusChanged(status);
        }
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

    @Override
    public void leaveChatRoom(String roomId, RoomCallback callback) {
        boolean left = roomId != null && rooms.remove(roomId);
        if (callback != null) {
            if (left) {
                callback.onSuccess();
            } else {
                callback.onFailure(ERROR_NOT_IN_ROOM);
            }
        }
    }

    @Override
    public void joinChatRoom(String roomId, RoomCallback callback) {
        joinChatRoom(roomId, 0, callback);
    }

    @Override
    public void joinChatRoom(String roomId, int index, RoomCallback callback) {
        int code = !connected ? ERROR_NOT_CONNECTED : roomId == null || roomId.isEmpty() ? ERROR_NOT_IN_ROOM : 0;
        if (code == 0) {
            rooms.add(roomId);
        }
        RoomStatusObserver observer = roomId == null ? null : roomObservers.get(roomId);
        if (observer != null) {
            observer.onJoin(code);
        }
        if (callback != null) {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(code);
            }
        }
    }

    public boolean isInRoom(String roomId) {
        return rooms.contains(roomId);
    }

    @Override
    public void sendChatRoomTextMessage(String roomId, String text, SendCallback callback) {
        if (!connected || !rooms.contains(roomId)) {
            if (callback != null) {
                callback.onFailure(connected ? ERROR_NOT_IN_ROOM : ERROR_NOT_CONNECTED);
            }
            return;
        }
        int id = messageIds.incrementAndGet();
        Message message = new Message(id, userId + "-" + id, roomId, userId,
                System.currentTimeMillis(), new TextMessage(text));
        if (callback != null) {
            callback.onSuccess();
        }
        receive(message);
    }

    /**
     * A message arriving in a room: dropped unless the room is joined; a push room's message goes
     * to ImConfigManager, any other is converted to chat and handed to ImMessageManager.
     */
    public void receive(Message message) {
        if (message == null || !connected || !rooms.contains(message.getTargetId())) {
            return;
        }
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
