/*
 * Keeps an IM client logged in and joined to a set of chat rooms, and routes pushed messages to
 * app components. initService registers static callbacks with ImConfigManager, takes the client
 * and primary room id from it, then starts login. Login results reach a Handler as message codes:
 * 1 joins the rooms, 2 handles a failed login, 3 retries the joins and 4 restarts the session.
 * Pushed payloads are turned into LiveEventBus posts, saved preferences or domain updates. The
 * static running flag and roomId are shared with static members; onDestroy stops the manager,
 * removes observers and drops pending Handler messages.
 */
package com.lorleno.sports1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.anchor.LiveBroadcastMsg;
import com.lorleno.sports.anchor.LiveGiftFeedback;
import com.lorleno.sports.anchor.LiveWealthLevel;
import com.lorleno.sports.anchor.LuckyPkgMsg;
import com.lorleno.sports.anchor.VipBigGiftGlobalMarquee;
import com.lorleno.sports.anchor.VipOpenEmperor;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.im.ChatRoomManager;
import com.lorleno.sports.common.im.ImActiveType;
import com.lorleno.sports.common.im.ImApi;
import com.lorleno.sports.common.im.ImCommand;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.service.BaseService;

import util.DebugLog;
import app.core.prefs.JsonUtils2;
import app.core.prefs.SpUtils;
import app.startup.AppRefreshManager;
import settings.ConfigHolder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import imbridge.ActiveUserCallback;
import imbridge.AnchorMessageCallback;
import imbridge.BackgroundTaskCallback;
import imbridge.ChatRoomStatusListener;
import imbridge.ChatRoomSwitchCallback;
import imbridge.DomainUpdateCallback;
import imbridge.ImConfigManager;
import imbridge.LoginCallback;
import imbridge.NoopCallback;
import imbridge.RoomJoinCallback;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

import logging.Logger;

import executor.BackgroundExecutor;
import domainswitch.NetworkManager;
import listener.Callback;
import callback.ApiCallback;
import config.ActiveUserConfig;

public class LiveAnchorService extends BaseService {
    /**
     * Static so it can be registered from anywhere; it only logs, reading the static roomId at
     * callback time, so it shows whatever id initService last stored.
     */
    static ChatRoomStatusListener chatRoomStatusListener = new ChatRoomStatusListener() {
        @Override
        public void onJoin(int code) {
            Logger.logDebug("PushMessageService", "chatRoom(" + roomId + ") onJoin Status code:" + code);
        }

        @Override
        public void onOnline(int code) {
            Logger.logDebug("PushMessageService", "chatRoom(" + roomId + ") online status code:" + code);
        }
    };
    /**
     * Each callback field below only forwards (tag, content) to a static handler; initService
     * registers all six with ImConfigManager.
     */
    private static ActiveUserCallback activeUserCallback = (tag, content) -> {
        handleActiveUserContent(tag, content);
    };
    private static BackgroundTaskCallback chatLogCallback = (tag, content) -> {
        postBackgroundTask(tag, content);
    };
    private static DomainUpdateCallback domainUpdateCallback = (tag, content) -> {
        handleDomainUpdate(tag, content);
    };
    private static NoopCallback noopCallback = (tag, content) -> {
        ignoreMessage(tag, content);
    };
    private static ChatRoomSwitchCallback chatRoomSwitchCallback = (tag, content) -> {
        handleChatRoomSwitch(tag, content);
    };
    private static AnchorMessageCallback anchorMessageCallback = (tag, content) -> {
        handleAnchorMessage(tag, content);
    };
    /**
     * Set in initService and cleared in onDestroy; isRunning exposes it to callers outside the
     * service.
     */
    private static boolean running = false;
    public boolean enabled = true;
    /**
     * Stays "0" until initService copies the id from ImConfigManager; static so the static status
     * listener can log it.
     */
    private static String roomId = "0";
    private BaseImService imClient;
    /**
     * Written only by loginCallback; a failed join of the primary room is retried only while this
     * is true.
     */
    private boolean loggedIn = false;
    private ThreadPoolExecutor executor = null;
    protected ImApi tokenFetcher = new ImApi();
    /**
     * Handler(Callback) binds to the Looper of the thread that builds the service, so
     * handleMessage runs there, not on the IM callback thread.
     */
    private Handler handler = new Handler(this::handleMessage);
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onFailure(int code) {
            // Code 302 also clears the client's stored token before the failure is reported; every
            // failure then posts code 2, which handleLoginFailure turns into a retry or a stop.
            Logger.logDebug("PushMessageService", (imClient != null ? imClient.getIMName() : "") + " login fail code:" + code);
            if (code == 302) {
                if (imClient != null) {
                    imClient.clearToken();
                }
            }
            postMessage(2, code);
            loggedIn = false;
        }

        @Override
        public void onSuccess(String account, String token) {
            Logger.logDebug("PushMessageService", "IM login success");
            // loggedIn is set before code 1 is posted, so that a failed room join made in response
            // already sees true and schedules its retry.
            loggedIn = true;
            ImConfigManager.getInstance().markLoggedIn();
            imClient.savePushLoginInfo(account, token);
            postMessage(1, 0);
            imClient.getIMName();
        }
    };

    private static void handleDomainUpdate(String tag, String content) {
        try {
            Logger.logDebug("PushMessageService", "域名更新消息处理:" + content);
            // Empty content is skipped; any exception from updateDomains is caught here so a bad
            // payload never reaches the IM callback.
            if (!TextUtils.isEmpty(content)) {
                System.out.println("域名更新消息处理:" + content);
                NetworkManager.updateDomains(content);
            }

        } catch (Exception e) {
            Logger.logDebug("PushMessageService", "域名更新消息处理:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Backs the no-op callback: messages on that channel are taken and discarded.
     */
    private static void ignoreMessage(String tag, String content) {
    }

    private static void handleChatRoomSwitch(String tag, String content) {
        Logger.logInfo("聊天室/switch", "聊天室切换推送/content=" + StringUtils.mask(content));
        if (!TextUtils.isEmpty(content)) {
            try {
                // A parsed ImCommand alone is not enough; the raw JSON must also contain cmdType,
                // otherwise the content is read as an ImActiveType instead.
                ImCommand imCommand = JsonUtils2.fromJson(content, ImCommand.class);
                if (imCommand != null && new JSONObject(content).has("cmdType")) {
                    handleCommand(imCommand);
                    return;
                }
                ImActiveType imActiveType = JsonUtils2.fromJson(content, ImActiveType.class);
                if (imActiveType != null) {
                    // Nothing changes when both the active and gray types equal the stored ones.
                    if (imActiveType.getActiveType().equals(ChatRoomManager.getInstance().getActiveType()) && imActiveType.getGrayActiveType().equals(ChatRoomManager.getInstance().getGrayActiveType())) {
                        return;
                    } else {
                        // enable is true only when the active type changes; a gray-only change
                        // posts false. Example: stored "A"/"B", message "A"/"C" stores gray "C"
                        // and posts false; message "B"/"B" stores active "B", resets gray to "0"
                        // and posts true.
                        boolean enable = !imActiveType.getActiveType().equals(ChatRoomManager.getInstance().getActiveType());
                        ChatRoomManager.getInstance().setActiveType(imActiveType.getActiveType());
                        ChatRoomManager.getInstance().setGrayActiveType(imActiveType.getGrayActiveType());
                        // A gray type equal to a non-empty active type is collapsed to "0".
                        if (!TextUtils.isEmpty(ChatRoomManager.getInstance().getActiveType()) && ChatRoomManager.getInstance().getActiveType().equals(ChatRoomManager.getInstance().getGrayActiveType())) {
                            ChatRoomManager.getInstance().setGrayActiveType("0");
                        }
                        ChatRoomManager.getInstance().setImEnabled(enable);
                        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(enable);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void handleAnchorMessage(String tag, String content) {
        DebugLog.log(tag, content);
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                // optInt yields 0 for a missing type, and no branch handles 0, so such messages
                // post nothing; types 1 to 9 each map to a bus key and payload class, with 6 and 7
                // sharing LiveBroadcastMsg and 8 and 9 sharing LuckyPkgMsg.
                int messageType = jsonObject.optInt("type");
                String data = jsonObject.optString("data");
                if (1 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(GsonUtil.fromJson(data, AnchorInfo.class));
                } else if (2 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).post(GsonUtil.fromJson(data, VipOpenEmperor.class));
                } else if (3 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).post(GsonUtil.fromJson(data, VipBigGiftGlobalMarquee.class));
                } else if (4 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).post(GsonUtil.fromJson(data, LiveWealthLevel.class));
                } else if (5 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).post(GsonUtil.fromJson(data, LiveGiftFeedback.class));
                } else if (6 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
                } else if (7 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
                } else if (8 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver——s——", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
                } else if (9 == messageType) {
                    LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver——s——", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void observeChatRoomStatus() {
        // Registers the shared static listener for the current primary room id.
        imClient.observeChatRoomOnlineStatus(String.valueOf(roomId), chatRoomStatusListener);
    }

    private synchronized void observeUserStatus() {
        imClient.observeUserOnlineStatus(null);
    }

    /**
     * Reached from message code 4: the manager is stopped first, then login runs again from
     * scratch.
     */
    private void resetSession() {
        ImConfigManager.getInstance().stop();
        startLogin();
    }

    /**
     * Packs the code into what and the error code into arg1; does nothing once handler is null.
     */
    private void postMessage(int code, int errorCode) {
        if (handler != null) {
            Message message = new Message();
            message.what = code;
            message.arg1 = errorCode;
            handler.sendMessage(message);
        }
    }

    private void postMessageDelayed(int code, int errorCode, long delay) {
        try {
            if (handler != null) {
                Message message = new Message();
                message.what = code;
                message.arg1 = errorCode;
                handler.sendMessageDelayed(message, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a login path. For the RongYunIM client type only the callback is set here. Both id
     * and token present logs in directly. An id with an empty token fetches a token with isLogin 1
     * for that id. A missing id fetches with isLogin 0 for ResourceUtils.getUid(), or the default
     * uid when that is empty. Example: id "d1", token "" gives fetchTokenAndLogin("d1", 1, …).
     */
    private void startLogin() {
        // User status observation is registered before any login attempt.
        observeUserStatus();
        String loginAccount = imClient.getDeviceId();
        String password = imClient.getDeviceToken();
        String uuid = ResourceUtils.getUid();
        if (imClient.getType() == BaseImService.RongYunIM) {
            imClient.setLoginCallback(loginCallback);
        } else if (loginAccount == null || loginAccount.isEmpty() || password == null || password.isEmpty()) {
            if (loginAccount != null && !loginAccount.isEmpty() && TextUtils.isEmpty(password)) {
                fetchTokenAndLogin(loginAccount, 1, this.loginCallback);
            } else {
                loginAccount = TextUtils.isEmpty(uuid) ? ResourceUtils.getDefaultUid() : uuid;
                fetchTokenAndLogin(loginAccount, 0, this.loginCallback);
            }
        } else {
            Logger.logDebug("PushMessageService", imClient.getIMName() + " login IM uid:" + loginAccount);
            imClient.login(loginAccount, password, loginCallback);
        }
    }

    private void handleLoginFailure(int code) {
        {
            Logger.logDebug("PushMessageService", "handleLoginFail code:" + code);
            // Codes 2 and 4 end the retry chain; any other code schedules message 4 a minute
            // later, which restarts login through resetSession.
            if ((4 == code || 2 == code)) {
                Logger.logDebug("PushMessageService", "handleLoginFail 服务端返回的token错误, code" + code);
                return;
            }
            postMessageDelayed(4, 0, 60000L);
        }
    }

    private static void handleCommand(ImCommand imCommand) {
        // Only cmdType 0 acts: after a connectivity check completes, the app's domains are pinged;
        // other command types are ignored.
        if (imCommand.cmdType == 0) {
            NetworkManager.checkConnectivity(new Callback<Void>() {
                @Override
                public void onResult(Void result) {
                    AppRefreshManager.pingDomains();
                }
            });
        }
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns true only for a message with messageType "1", clientType "1", a version equal to the
     * app's and a comma list in channel containing the app's channel; example: channel "a,b" with
     * app channel "b" posts true and returns true. Missing clientType, version or channel makes
     * getString throw, which is caught and gives false.
     */
    private static boolean isUpdateTipMessage(String message) {
        JSONObject jsonObj;

        try {
            jsonObj = new JSONObject(message);
            if (!jsonObj.has("messageType")) return false;

            String messageType = jsonObj.getString("messageType");
            String clientType = jsonObj.getString("clientType");
            String version = jsonObj.getString("version");

            if (TextUtils.equals(messageType, "1")
                && TextUtils.equals(clientType, "1")
                && version.equals(ResourceUtils.getAppVersion())) {
                String channels = jsonObj.getString("channel");
                if (TextUtils.isEmpty(channels)) return false;
                String[] split = channels.split(",");
                for (String element : split) {
                    if (TextUtils.equals(element, ResourceUtils.getChannel())) {
                        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageService", "getJsonObject: ", e);
        }

        return false;
    }

    /**
     * Joins five rooms: the primary room, then the switch, domain, member and active-user rooms
     * whose ids come from ImConfigManager. Only the primary room's failure is retried: while
     * logged in it posts code 3 after 60 seconds, which reruns this method and so joins all five
     * rooms again.
     */
    private synchronized void joinChatRooms() {
        Logger.logDebug("PushMessageService", "joinChatRoom roomId:" + roomId);
        // The status listener is attached before the join so the join status is reported to it.
        observeChatRoomStatus();
        final String roomId = String.valueOf(this.roomId);
        imClient.joinChatRoom(roomId, new RoomJoinCallback() {
            @Override
            public void onFailure(int code) {
                Logger.logDebug("PushMessageService", "joinChatRoom onFail");
                if (loggedIn) {
                    postMessageDelayed(3, code, 60000);
                }
            }

            @Override
            public void onSuccess() {
                Logger.logDebug("PushMessageService", "joinChatRoom onSuccess");
            }
        });
        imClient.joinChatRoom(String.valueOf(ImConfigManager.getInstance().getSwitchRoomId()), new RoomJoinCallback() {
            @Override
            public void onFailure(int code) {
                Logger.logInfo("聊天室/switch", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logger.logInfo("聊天室/switch", "加入云信聊天室切换推送成功");
            }
        });
        imClient.joinChatRoom(String.valueOf(ImConfigManager.getInstance().getDomainRoomId()), new RoomJoinCallback() {
            @Override
            public void onFailure(int code) {
                Logger.logInfo("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logger.logInfo("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }
        });
        imClient.joinChatRoom(String.valueOf(ImConfigManager.getInstance().getMemberRoomId()), new RoomJoinCallback() {
            @Override
            public void onFailure(int code) {
                Logger.logInfo("会员体系_join_room", "加入云信会员体系经验值推送失败");
            }

            @Override
            public void onSuccess() {
                Logger.logInfo("会员体系_join_room", "加入云信会员体系经验值推送成功");
            }
        });
        imClient.joinChatRoom(String.valueOf(ImConfigManager.getInstance().getActiveUserRoomId()), new RoomJoinCallback() {
            @Override
            public void onFailure(int code) {
                Logger.logInfo("PushMessageService", "join云信活跃用户房间失败");
            }

            @Override
            public void onSuccess() {
                Logger.logInfo("PushMessageService", "join云信房间活跃用户成功" + ImConfigManager.getInstance().getActiveUserRoomId());
            }
        });
    }

    // 1: login succeeded, 2: login failed, 3: retry joining rooms, 4: restart the session
    private boolean handleMessage(Message msg) {
        // Codes 1 and 3 share the same action: a fresh login and a join retry both rejoin every
        // room.
        switch (msg.what) {
            case 1:
            case 3:
                joinChatRooms();
                break;
            case 2:
                handleLoginFailure(msg.arg1);
                break;
            case 4:
                resetSession();
                break;

        }
        // Returning false lets Handler also call its own handleMessage, which is the default no-op
        // here.
        return false;
    }

    private static void handleActiveUserContent(String tag, String content) {
        Logger.logVerbose("PushMessageService", "===获取活跃用户content成功===" + content);
        if (!TextUtils.isEmpty(content)) {

            // Update-tip messages are consumed first and never parsed as an ActiveUserConfig.
            if (isUpdateTipMessage(content)) {
                return;
            }
            ActiveUserConfig activeUserConfig = JsonUtils2.fromJson(content, ActiveUserConfig.class);
            // Switches are saved only when version and channel match the app and switchStatus is
            // 1; ConfigHolder.manager is then refreshed so the new values are read back.
            if (activeUserConfig != null && activeUserConfig.getVersion().equals(ResourceUtils.getAppVersion()) && activeUserConfig.getChannel().equals(ResourceUtils.getChannel()) && activeUserConfig.getSwitchStatus() == 1) {
                Logger.logVerbose("PushMessageService", "===获取活跃用户 更新开关===");
                SpUtils.put("SP_Active_User_Switch", activeUserConfig.getActiveUserSwitch());
                SpUtils.put("sp_force_login_switch", activeUserConfig.getForceLoginSwitch());
                ConfigHolder.manager.refresh();
            }
        }
    }

    private static void postBackgroundTask(String tag, String content) {
        // The message is not dispatched inline but handed to BackgroundExecutor wrapped in a
        // ChatLogTask.
        BackgroundExecutor.getInstance().execute(new ChatLogTask(tag, content));
    }

    @Override
    public void initService() {
        running = true;
        try {
            // Callbacks are registered before login starts, so messages arriving right after login
            // find their handlers.
            ImConfigManager.getInstance().setBackgroundTaskCallback(chatLogCallback);
            ImConfigManager.getInstance().setAnchorMessageCallback(anchorMessageCallback);
            ImConfigManager.getInstance().setChatRoomSwitchCallback(chatRoomSwitchCallback);
            ImConfigManager.getInstance().setDomainUpdateCallback(domainUpdateCallback);
            ImConfigManager.getInstance().setNoopCallback(noopCallback);
            ImConfigManager.getInstance().setActiveUserCallback(activeUserCallback);
            // One worker thread and a queue of up to 4000 tasks; a full queue goes to
            // QueueTrimRejectHandler.
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(4000), new QueueTrimRejectHandler());
            // imClient and roomId must be set before startLogin, which dereferences the client,
            // and before joinChatRooms, which reads the room id.
            imClient = ImConfigManager.getInstance().getImClient();
            roomId = ImConfigManager.getInstance().getRoomId();
            startLogin();
        } catch (Exception e) {
            Logger.logDebug("PushMessageService", "initService:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        ImConfigManager.getInstance().stop();
        if (imClient != null) {
            imClient.unObserveUserOnlineStatus();
            imClient.unObserveChatRoomOnlineStatus();
        }
        if (executor != null) {
            try {
                executor.shutdown();
                executor = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            // Passing null removes every pending message, including delayed retries for codes 3
            // and 4, so no join or relogin runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        Logger.logDebug("PushMessageService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Asks tokenFetcher for a token for uid with the isLogin flag; on success logs in with that
     * uid and token through the same callback, and on failure passes the code to
     * callback.onFailure, which for loginCallback posts code 2.
     */
    public void fetchTokenAndLogin(final String uid, final int isLogin, final LoginCallback callback) {
        Logger.logVerbose("PushMessageService", "开始获取token/uid=" + StringUtils.mask(uid) + "/isLogin=" + isLogin);
        tokenFetcher.requestNimAccid(uid, isLogin, new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String desc) {
                Logger.logVerbose("PushMessageService", "获取token失败code=" + code + "/msg=" + StringUtils.mask(desc));
                Logger.logDebug("PushMessageService", "getNIMToken onFailed errCode:" + code);
                callback.onFailure(code);
            }

            @Override
            public void onSuccess(String token) {
                Logger.logVerbose("PushMessageService", "获取token成功");
                imClient.login(uid, token, callback);
            }
        });
    }

    // Drops up to 100 queued tasks when the queue is nearly full, then retries the rejected one
    public static class QueueTrimRejectHandler implements RejectedExecutionHandler {
        /**
         * Returns quietly for a missing or shut-down executor. Rejection happens when the single
         * worker is busy and 4000 tasks are queued, so the oldest are polled while the queue
         * exceeds 3500, up to 100: 4000 becomes 3900, still above 3000, so System.gc is requested.
         * The freed slots then let execute enqueue the rejected task.
         */
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor e) {
            if (e == null || e.isShutdown()) {
                return;
            }
            int i = 0;
            while (i < 100 && e.getQueue().size() > 3500) {
                e.getQueue().poll();
                i++;
            }
            int size = e.getQueue().size();
            if (size > 3000) {
                System.gc();
            }
            e.execute(runnable);
        }
    }
}
