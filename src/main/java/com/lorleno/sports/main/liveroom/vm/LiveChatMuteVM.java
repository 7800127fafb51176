package com.lorleno.sports.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.data.live.ChatUserInfo;
import com.lorleno.sports.baselib.entity.StringWheel;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.ChatRoomIdentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.live.api.LiveApi;
import app.liveroom.admin.ChatAdminPresenter;
import callback.ResultCallback2;

/**
 * A live room chat's moderation: the user's role in the room (loadRole), the user's own chat state
 * (selfInfo), the user tapped in the chat (targetUserInfo), and the admin actions on users and
 * messages; each action's outcome is posted as a message on actionResult (deletes on
 * deleteResult).
 */
public class LiveChatMuteVM extends BaseViewModel {

    static final String OP_MUTE = "1";
    static final String OP_UNMUTE = "2";
    static final String OP_KICK_OUT = "3";
    static final String OP_ADD_ADMIN = "4";
    static final String OP_REMOVE_ADMIN = "5";
    static final String OP_BAN_DEVICE = "6";
    static final String OP_UNBAN_DEVICE = "7";
    static final String OP_BAN_IP = "8";
    static final String OP_UNBAN_IP = "9";
    static final String OP_MUTE_FOREVER = "10";
    /** Recall of one message, and of a user's messages. */
    static final int RECALL_ONE = 1;
    static final int RECALL_USER = 2;

    public final MutableLiveData<ChatUserInfo> selfInfo = new MutableLiveData<>();
    public final LiveDataWrap<ChatUserInfo> targetUserInfo = new LiveDataWrap<>();
    public final LiveDataWrap<String> actionResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<String>> deleteResult = new LiveDataWrap<>();

    private final LiveApi api = new LiveApi();
    private String anchorUserId;
    private String roomId;
    private ChatRoomIdentity role;

    public LiveChatMuteVM(@NonNull Application application) {
        super(application);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public boolean isLoggedIn() {
        return UserManager.isLogin();
    }

    public String getSelfUserId() {
        return String.valueOf(UserManager.getUserId());
    }

    public boolean isAnchor(String userId) {
        return userId != null && userId.equals(anchorUserId);
    }

    public boolean isRoleLoaded() {
        return role != null;
    }

    public boolean isSuperAdmin() {
        return role != null && role.isSuperAdmin();
    }

    public boolean isGlobalAdmin() {
        return role != null && role.isGlobalAdmin();
    }

    public boolean isRoomAdmin() {
        return role != null && role.isRoomAdmin();
    }

    /** Mute lengths in minutes; Integer.MAX_VALUE is for ever. */
    public List<StringWheel> getMuteDurations() {
        List<StringWheel> list = new ArrayList<>();
        for (int minutes : new int[]{10, 30, 60, 24 * 60, Integer.MAX_VALUE}) {
            list.add(new StringWheel(minutes));
        }
        return list;
    }

    /** The user's role in the room and own chat state there. */
    public void loadRole(String roomId) {
        this.roomId = roomId;
        if (!isLoggedIn()) {
            return;
        }
        addDisposable(api.getChatRights(getSelfUserId(), roomId, new ResultCallback2<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity identity) {
                role = identity == null ? new ChatRoomIdentity() : identity;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
        addDisposable(api.getChatUserInfo(getSelfUserId(), roomId, new ResultCallback2<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo info) {
                selfInfo.setValue(info);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** The chat state of a user tapped in the chat. */
    public void loadUserInfo(String userId, String roomId, String nobleLevel, String wealthImgUrl) {
        addDisposable(api.getChatUserInfo(userId, roomId, new ResultCallback2<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo info) {
                targetUserInfo.setSuccess(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                targetUserInfo.setError(code, msg);
            }
        }));
    }

    private void operate(String chatId, String roomId, String type, String userId, String minutes,
                         ChatAdminPresenter.ActionCallback callback) {
        addDisposable(api.operateRoomUser(chatId, roomId, type, getSelfUserId(), userId, minutes, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
                actionResult.setSuccess(TextUtils.isEmpty(data) ? "操作成功" : data);
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                actionResult.setError(code, TextUtils.isEmpty(msg) ? "操作失败" : msg);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }));
    }

    public void mute(String chatId, String roomId, String userId, String minutes) {
        operate(chatId, roomId, OP_MUTE, userId, minutes, null);
    }

    public void unmute(String chatId, String roomId, String userId) {
        operate(chatId, roomId, OP_UNMUTE, userId, null, null);
    }

    /** A mute in every room, for ever. */
    public void muteForever(String userId) {
        operate(null, roomId, OP_MUTE_FOREVER, userId, null, null);
    }

    public void kickOut(String chatId, String roomId, String nickname, String userId) {
        operate(chatId, roomId, OP_KICK_OUT, userId, null, null);
    }

    public void addRoomAdmin(String chatId, String roomId, String userId) {
        operate(chatId, roomId, OP_ADD_ADMIN, userId, null, null);
    }

    public void removeRoomAdmin(String chatId, String roomId, String userId) {
        operate(chatId, roomId, OP_REMOVE_ADMIN, userId, null, null);
    }

    public void banDevice(String chatId, String roomId, String userId, ChatAdminPresenter.ActionCallback callback) {
        operate(chatId, roomId, OP_BAN_DEVICE, userId, null, callback);
    }

    public void unbanDevice(String chatId, String roomId, String userId, ChatAdminPresenter.ActionCallback callback) {
        operate(chatId, roomId, OP_UNBAN_DEVICE, userId, null, callback);
    }

    public void banIp(String chatId, String roomId, String userId, ChatAdminPresenter.ActionCallback callback) {
        operate(chatId, roomId, OP_BAN_IP, userId, null, callback);
    }

    public void unbanIp(String chatId, String roomId, String userId, ChatAdminPresenter.ActionCallback callback) {
        operate(chatId, roomId, OP_UNBAN_IP, userId, null, callback);
    }

    /** Recalls one message of the user. */
    public void deleteMessage(String userId, String chatId, String msgUid, String sendTime) {
        recall(userId, chatId, Arrays.asList(msgUid), RECALL_ONE, sendTime);
    }

    /** Recalls all the user's messages among those listed. */
    public void deleteAllMessages(String userId, String chatId, List<ChatMsgBody> messages, String sendTime) {
        List<String> ids = new ArrayList<>();
        for (ChatMsgBody message : messages) {
            if (message != null && userId.equals(message.getUserId()) && !TextUtils.isEmpty(message.getMsgUid())) {
                ids.add(message.getMsgUid());
            }
        }
        recall(userId, chatId, ids, RECALL_USER, sendTime);
    }

    private void recall(String userId, String chatId, List<String> msgUids, int type, String sendTime) {
        api.recallChatMessage(getSelfUserId(), userId, chatId, TextUtils.join(",", msgUids), type, sendTime,
                new ResultCallback2<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        deleteResult.setSuccess(msgUids);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        deleteResult.setError(code, TextUtils.isEmpty(msg) ? "删除失败" : msg);
                    }
                });
    }
}
