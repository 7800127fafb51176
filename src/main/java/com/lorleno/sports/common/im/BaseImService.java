/*
 * Abstract base for an instant-messaging backend. A subclass supplies login, chat-room join and
 * leave, status observers and text sending, plus getType() and buildGetPushRoomId(). init() must
 * run first: it stores the application context and then calls buildGetPushRoomId(), so the
 * subclass hook runs inside init and its result is kept in getPushRoomId. The helper methods store
 * device ids and tokens in MMKV under keys that end in getType(), so each backend type keeps
 * separate values. enterTimeMap is static and shared across all instances, and
 * ChatMessageConverter reads it to flag history messages.
 */
package com.lorleno.sports.common.im;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;

import logging.Logger;
import app.core.prefs.MmkvUtils;

import java.util.HashMap;
import java.util.Map;

import chat.LoginCallback;
import chat.RoomCallback;
import chat.RoomStatusObserver;
import chat.SendCallback;
import chat.UserStatusObserver;

public abstract class BaseImService {

    /**
     * Values a subclass can return from getType(); the chosen one becomes the suffix of the MMKV
     * keys built below.
     */
    public static   int JPushIM = 1; // 极光推送
    public static int    RongYunIM = 2; // 融云推送
    public static int             NIM = 3; // 云信
    public static int            MQTT = 4;
    /**
     * Login result codes, numbered separately from the type codes above.
     */
    public        static int LOGIN_SUCCESS = 0; // 登录成功
    public static int    LOGIN_FAIL = 1; // 登录失败


    /**
     * Maps a room id (a message's target id) to the time the user entered that room. A message
     * sent earlier than this time is flagged as history by ChatMessageConverter.
     */
    public static Map<String, Long> enterTimeMap = new HashMap<>();

    protected Context applicationContext;

    /**
     * Subclasses that override this must call super.init(), otherwise getPushRoomId stays null.
     */
    @CallSuper
    public void init(Context applicationContext) {
        this.applicationContext = applicationContext;
        getPushRoomId = buildGetPushRoomId();
    }

    /**
     * Null until init() has run.
     */
    protected RoomIdProvider getPushRoomId = null;
    public abstract RoomIdProvider buildGetPushRoomId();

    /**
     * Does nothing in this class; a subclass may override it.
     */
    public void setLoginCallback(LoginCallback _callback) {

    }


    /**
     * Goes to Logger.logError with an empty tag; nothing here writes a file.
     */
    protected static void writeToPushFile(String log) {
        Logger.logError("", log);
    }

    public abstract int getType();

    public abstract String getIMName();

    public abstract void login(String account, String token, LoginCallback callback);

    public abstract void logout();

    public abstract boolean isConnected();

    public abstract void observeUserOnlineStatus(UserStatusObserver consumer);

    public abstract void unObserveUserOnlineStatus();

    public abstract void observeChatRoomOnlineStatus(String roomId, RoomStatusObserver consumer);

    public abstract void unObserveChatRoomOnlineStatus();

    public abstract void leaveChatRoom(String roomId, RoomCallback callback);

    public abstract void joinChatRoom(String roomId, RoomCallback callback);

    public abstract void joinChatRoom(String roomId, int index, RoomCallback callback);

    public abstract void sendChatRoomTextMessage(String roomId, String text, SendCallback callback);

    /**
     * Removes the per-user token only when a user is present, then the device token. The per-user
     * id key is left in place. An exception in either call is printed and skips the rest.
     */
    public void clearToken() {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                MmkvUtils.remove("u_token_" + userInfo.getUid() + getType());
            }
            MmkvUtils.remove("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no user, this writes the same device_ keys that savePushLoginInfo writes. With a user,
     * the keys are prefix + uid + type with no separator, e.g. uid 42 and type 2 give u_token_422.
     * getDeviceId and getDeviceToken read only the device_ keys.
     */
    public void saveIMLoginInfo(String deviceId, String deviceToken) {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo == null) {
                MmkvUtils.putString("device_id_" + getType(), deviceId);
                MmkvUtils.putString("device_token_" + getType(), deviceToken);
            } else {
                MmkvUtils.putString("u_id_" + userInfo.getUid() + getType(), deviceId);
                MmkvUtils.putString("u_token_" + userInfo.getUid() + getType(), deviceToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void savePushLoginInfo(String deviceId, String deviceToken) {
        try {
            MmkvUtils.putString("device_id_" + getType(), deviceId);
            MmkvUtils.putString("device_token_" + getType(), deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" only when the store call throws; otherwise it returns whatever
     * MmkvUtils.getString gives for the key.
     */
    public String getDeviceId() {
        try {
            return MmkvUtils.getString("device_id_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceToken() {
        try {
            return MmkvUtils.getString("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
