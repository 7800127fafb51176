/*
 * Manages an IM connection as a service. init registers event-bus observers, creates the IM
 * client, then fetches a token for the signed-in user or the device ID and logs in. Login failures
 * and relogin requests pass as Message codes through one Handler, which retries after 30-second
 * delays. Login, logout and relogin bus events drop the connection and log in again. After a
 * successful login, incoming chat messages go through the static chatMsgCallback into
 * ChatMsgVerifyTask, which calls isMessageValid to check freshness and an RSA signature before
 * reposting them.
 */
package com.lorleno.sports1.app.service;

import app.network.DomainConfigApi;
import app.network.SignKeyData;
import app.network.SignKeyManager;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.DeviceIDGetTools;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.im.ChatRoomManager;
import com.lorleno.sports.common.im.ry.RyImClient;
import com.lorleno.sports.common.im.ImApi;
import com.lorleno.sports.common.im.RsaSignatureUtils;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.service.BaseService;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import imsdk.ImClientFactory;
import imsdk.ImMessageManager;
import imsdk.LoginCallback;
import imsdk.MessageListener;

import logging.Logger;

import executor.BackgroundTask;

import imstatus.OnlineStatusObserver;

public class HashtagService extends BaseService {

    private static final String TAG = "HashtagService";

    /**
     * These codes are dispatched by handleMessage; arg1 carries the IM error code for failure
     * codes and 0 for the others.
     */
    private static final int MSG_LOGIN_SUCCESS_NOTIFY = 1;
    private static final int MSG_LOGIN_FAILED_RONGYUN = 21;
    private static final int MSG_LOGIN_FAILED_MQTT = 22;
    private static final int MSG_RELOGIN_RONGYUN = 41;
    // 该消息没有处理分支
    private static final int MSG_RELOGIN_MQTT = 42;

    /**
     * Static so isRunning can be read without an instance; it is set true at the start of init and
     * false in onDestroy.
     */
    private static boolean running = false;

    /**
     * 聊天消息回调
     */
    private static MessageListener chatMsgCallback = HashtagService::dispatchChatMsg;

    /**
     * Set by initImClient in init and used for login, logout and online-status observation.
     */
    private BaseImService imClient;

    protected ImApi tokenRepository = new ImApi();

    /**
     * The user of the last login request; loginSuccessObserver compares its uid to ignore a
     * repeated login event, and onLogout clears it.
     */
    private UserInfo userInfo;

    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread constructing the
     * service; every failure code, retry and rejoin runs on it.
     */
    private Handler handler = new Handler(this::handleMessage);

    /**
     * IM 登录回调
     */
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onFailure(int errCode) {
            Logger.debug(TAG, "IM login fail code:" + errCode);
            postMessage(MSG_LOGIN_FAILED_RONGYUN, errCode);
        }

        @Override
        public void onSuccess(String userId, String token) {
            Logger.debug(TAG, "IM login success");
            ImMessageManager.getInstance().addListener(chatMsgCallback);

            imClient.saveIMLoginInfo(userId, token);

            if ("1".equals(ChatRoomManager.getInstance().getActiveType())) {
                postMessage(MSG_LOGIN_SUCCESS_NOTIFY, 0);

                // Cancels a relogin queued 3 s earlier by a login or logout event, since the
                // connection is already up.
                if (handler != null && loginRetryTask != null) {
                    try {
                        handler.removeCallbacks(loginRetryTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //灰度开关是否开启
                if (ChatRoomManager.getInstance().isImEnabled()) {
                    // isImEnabled is true at this point, so the rejoin is scheduled; resetting the
                    // flag keeps a later login from rejoining again.
                    rejoinChatRoom(ChatRoomManager.getInstance().isImEnabled());
                    ChatRoomManager.getInstance().setImEnabled(false);
                }
            }

        }
    };

    @Override
    public void init() {
        running = true;
        registerObservers();

        // initImClient must run before loginRongYun. Otherwise imClient is null, status
        // observation is skipped, and a received token never reaches login.
        initImClient();
        userInfo = UserManager.getUserInfo();
        loginRongYun(userInfo);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        unregisterObservers();
        // Passing null removes every pending message and runnable, including 30 s relogins, 3 s
        // retries and 1 s rejoins, so none of them fires after destruction.
        handler.removeCallbacksAndMessages(null);

        //关闭监听所有人在线状态
        if (imClient != null) {
            imClient.unObserveUserOnlineStatus();
            imClient.unObserveChatRoomOnlineStatus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 默认登录融云
     */
    private void loginRongYun(UserInfo info) {
        try {
            //监听所有人在线状态
            observeOnlineStatus();
            String deviceId = DeviceIDGetTools.getDeviceId();
            //登录的话使用 登录用户
            if (info != null && info.getUid() != null && info.getUid() > 0) {
                fetchRongYunToken(String.valueOf(info.getUid()), 1);
            } else {
                fetchRongYunToken(deviceId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeOnlineStatus() {
        if (imClient == null) {
            Logger.warn(TAG, "mThirdImClient == null");
            return;
        }

        // 监听在线状态
        imClient.observeUserOnlineStatus(new OnlineStatusObserver(imClient, this));
    }

    /**
     * 重新登录
     */
    private void relogin() {
        // Clears ImMessageManager before logging in again; chatMsgCallback is added back only when
        // the new login succeeds.
        ImMessageManager.getInstance().clear();

        userInfo = UserManager.getUserInfo();
        loginRongYun(userInfo);
    }

    /**
     * 重新加入聊天室
     */
    private void rejoinChatRoom(boolean isImEnabled) {
        // Does nothing when false. Otherwise, after 1000 ms, it posts true to
        // KEY_IMRejoinChatRoomObserver only if the active type is "1" at that moment, because the
        // type may change during the delay.
        if (isImEnabled) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(ChatRoomManager.getInstance().getActiveType())) {
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, 1000);
        }
    }

    private void postMessage(int what, int arg) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg;
            handler.sendMessage(msg);
        }
    }

    /**
     * Same as postMessage but queued with a delay; used for the 30 000 ms retries.
     */
    private void postMessageDelayed(int what, int arg, long delayMillis) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg;
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    private void initImClient() {
        imClient = ImClientFactory.getInstance().createImClient();
    }

    /**
     * Verification and reposting are moved to BackgroundTask. The body serves both as the
     * transform input and as the object accept posts.
     */
    private static void dispatchChatMsg(ChatMsgBody chatMsgBody) {
        Logger.debug(TAG,"chatMsgBody:" + chatMsgBody);
        BackgroundTask.execute(new ChatMsgVerifyTask(chatMsgBody, chatMsgBody));
    }

    /**
     * Returns true without checking a signature for a null body, a history message, type 2,
     * missing key data or a closed info flag. Otherwise it rejects stale messages, then verifies
     * an RSA signature over fields that depend on the message type.
     */
    static boolean isMessageValid(ChatMsgBody body) {
        if (body == null) {
            return true;
        }

        if(body.isHistoryMsg()){
            return true;
        }

        //类型为 2 的消息无须进行验签
        if (body.getMsgType() == 2) {
            return true;
        }

        //公钥可为空
        SignKeyData signKeyData = SignKeyManager.getInstance().getSignKeyData();
        if (signKeyData == null) {
            return true;
        }

        //进行验签
        if (!signKeyData.isInfoOpenFlag()) {
            return true;
        }

        String infoPublicKey = signKeyData.getInfoPublicKey();

        //判断验签时间
        long pushTime = NumberUtils.toLong(body.getPushTime());
        // Example: with pushTime 1 000 000 and timeThreshold 5000, the message is accepted while
        // server time is at most 1 015 000, because a fixed 10000 is added.
        boolean isPushTimeValid = pushTime + signKeyData.getTimeThreshold() + 10000 >= DomainConfigApi.getServerTime();
        if (!isPushTimeValid) {
            Logger.debug(TAG, " 消息是否已失效");
            return false;
        }

        //验签
        Map<String, String> stringStringMap = new HashMap<>();
        boolean result = true;
        // Types 0, 1 and 10 sign content, userId and nickname. Other types sign content and the
        // type number, but the type is added only when userId is non-empty. Empty fields are left
        // out, while pushTime is put in unconditionally.
        if (body.getMsgType() == 0
                || body.getMsgType() == 1
                || body.getMsgType() == 10) {
            if (!TextUtils.isEmpty(body.getContent())) {
                stringStringMap.put("content", body.getContent());
            }
            if (!TextUtils.isEmpty(body.getUserId())) {
                stringStringMap.put("userId", body.getUserId());
            }
            if (!TextUtils.isEmpty(body.getNickName())) {
                stringStringMap.put("nickname", body.getNickName());
            }
        } else {
            if (!TextUtils.isEmpty(body.getContent())) {
                stringStringMap.put("content", body.getContent());
            }
            if (!TextUtils.isEmpty(body.getUserId())) {
                stringStringMap.put("type", String.valueOf(body.getMsgType()));
            }
        }
        stringStringMap.put("pushTime", body.getPushTime());

        // 构建待签名的字符串
        String signStr = RsaSignatureUtils.buildSignString(stringStringMap);
        // 验证签名
        result = RsaSignatureUtils.verifySignature(signStr, body.getSign(), infoPublicKey);

        // A good signature is not enough for type 1: its content must equal 进入直播间 exactly. A
        // failed signature returns false for every type.
        if (result && body.getMsgType() == 1) {
            return "进入直播间".equals(body.getContent());
        }
        return result;
    }

    /**
     * observeForever has no lifecycle owner, so each observer stays registered until
     * unregisterObservers removes it; both methods must use the same keys and types.
     */
    private void registerObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(loginSuccessObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(reloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(grayMessageObserver);
    }

    private void unregisterObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(loginSuccessObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(reloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(grayMessageObserver);

        ImMessageManager.getInstance().clear();
    }

    /**
     * Logs out any current session before requesting a token. On failure, MSG_RELOGIN_RONGYUN
     * fires after 30 s and runs relogin, which returns here. On success, it logs in with a null
     * user id and the returned token, and the outcome arrives at loginCallback.
     */
    private void fetchRongYunToken(String uid, int isLogin) {
        Logger.debug(TAG, "getRongYunToken uid:" + uid + " isLogin:" + isLogin);
        if (imClient != null) {
            imClient.logout();
        }

        tokenRepository.requestRongToken(uid, isLogin, new ApiCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                Logger.debug(TAG, "getRongYunToken onFailed errCode:" + errCode);
                if (imClient != null) {
                    boolean isConnected = imClient.isConnected();
                    Logger.debug(TAG, "getRongYunToken isConnected:" + isConnected);
                }
                postMessageDelayed(MSG_RELOGIN_RONGYUN, 0, 30 * 1000);
            }

            @Override
            public void onSuccess(String rytoken) {
                if (imClient != null) {
                    Logger.debug(TAG, "getRongYunToken onSuccess Login 融云 游客登陆");
                    imClient.login(null, rytoken, loginCallback);
                }
            }
        });
    }

    /**
     * mqtt登录失败处理
     */
    private void handleMqttLoginFail(int code) {
        Logger.debug(TAG, "handleMqttLoginFail code:" + code);
        if (2 == code || 4 == code) {
            Logger.debug(TAG, "handleMqttLoginFail 服务端返回的token错误, code" + code);
        } else {
            postMessageDelayed(MSG_RELOGIN_MQTT, 0, 30 * 1000);
        }
    }

    /**
     * 融云登录失败处理
     */
    private void handleRyLoginFail(int code) {
        Logger.debug(TAG, "handleRyLoginFail code:" + code);
        if (2 == code || 4 == code) {
            Logger.debug(TAG, "handleRyLoginFail 服务端返回的token错误, code" + code);
            relogin();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                postMessageDelayed(MSG_RELOGIN_RONGYUN, 0, 30 * 1000);
            }
        }
    }

    /**
     * Runs 3 s after a login or logout event. It first removes any queued 30 s
     * MSG_RELOGIN_RONGYUN, so that retry cannot start a second relogin right after this one.
     */
    private Runnable loginRetryTask = new Runnable() {
        @Override
        public void run() {
            try {
                handler.removeMessages(MSG_RELOGIN_RONGYUN);
                relogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static boolean isRunning() {
        return running;
    }

    /**
     * Returning false lets the Handler also call its own handleMessage, which does nothing for a
     * plain Handler.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_LOGIN_SUCCESS_NOTIFY:
                LiveEventBus.get("KEY_IMLoginCompleteObserver").post(BaseImService.LOGIN_SUCCESS);
                break;
            case MSG_LOGIN_FAILED_RONGYUN:
                handleRyLoginFail(message.arg1);
                break;
            case MSG_LOGIN_FAILED_MQTT:
                handleMqttLoginFail(message.arg1);
                break;
            case MSG_RELOGIN_RONGYUN:
                relogin();
                break;
        }
        return false;
    }

    /**
     * 登录观察者
     */
    private Observer<UserInfo> loginSuccessObserver = info -> {
        Logger.debug("HashtagService", "userLoginSuccessBusObserver 登陆");
        if (this.userInfo != null && info != null && this.userInfo.getUid() != null && this.userInfo.getUid().equals(info.getUid())) {
            Logger.debug("HashtagService", "userLoginSuccessBusObserver 重复用户信息");
            return;
        }

        this.userInfo = info;

        if (this.imClient != null) {
            this.imClient.logout();
        }

        if (this.handler != null && loginRetryTask != null) {
            handler.postDelayed(this.loginRetryTask, 3 * 1000);
        }
    };

    /**
     * 重新登录融云
     */
    private Observer<UserInfo> reloginObserver = info -> {
        if (imClient != null) {
            if (BaseImService.RongYunIM == imClient.getType()) {
                try {
                    imClient.logout();
                    relogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 登出
     */
    private Observer<LogoutEvent> logoutObserver = this::onLogout;

    /**
     * relogin reads UserManager, not the cleared field, so whether the next login uses a uid or
     * the device ID depends on what UserManager returns after 3 s.
     */
    private void onLogout(LogoutEvent event) {
        Logger.debug("HashtagService", "LogoutEvent 退出");
        //清空用户信息
        this.userInfo = null;
        //断开融云连接
        if (imClient != null) {
            imClient.logout();
        }
        ImMessageManager.getInstance().clear();

        if (this.handler != null && loginRetryTask != null) {
            handler.postDelayed(this.loginRetryTask, 3 * 1000);
        }
    }

    /**
     * Known statuses are logged and posted to KEY_IMStatusChangeObserver, except 4 and 5, which
     * are only logged. An unknown status returns before logging its description. Every path
     * returns false, and onRongYunStatusChanged ignores the value.
     */
    private boolean handleRongYunStatusMessage(int status) {
        Logger.debug(TAG, "handleRongYunStatus 融云网络变化：status：" + status);
        String traceString = null;
        boolean postStatus = true;
        switch (status) {
            case 0:
                traceString = "连接成功";
                break;
            case 1:
                traceString = "连接中";
                break;
            case -1:
                traceString = "Network is unavailable.";
                break;
            case 3:
                traceString = "Login on the other device, and be kicked offline.";
                break;
            case 4:
                traceString = "Token incorrect.";
                postStatus = false;
                break;
            case 5:
                traceString = "Server invalid.";
                postStatus = false;
                break;
            case 2:
                traceString = "当前用户主动断开链接";
                break;
            case 6:
                traceString = "User blocked by admin"; //融云后台被拉黑消息
                break;
            default:
                return false;
        }
        Logger.debug(TAG, traceString);
        if (postStatus) {
            LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
        }
        return false;
    }

    public void onRongYunStatusChanged(int status) {
        handleRongYunStatusMessage(status);
    }


    /**
     * 灰度监听，只有聊天相关，重新加入聊天室
     */
    private Observer<Boolean> grayMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isImEnabled) {
            if ("1".equals(ChatRoomManager.getInstance().getActiveType())) {
                if (RyImClient.getInstance().isConnected()) {
                    rejoinChatRoom(isImEnabled);
                    ChatRoomManager.getInstance().setImEnabled(false);
                } else {
                    relogin();
                }
            } else {
                rejoinChatRoom(isImEnabled);
                ChatRoomManager.getInstance().setImEnabled(false);
            }
        }
    };
}
