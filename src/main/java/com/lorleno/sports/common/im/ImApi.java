/*
 * HTTP client for IM-related backend calls, built on ApiHelper.getApi and RxHttp, with each path
 * appended to getBaseUrl(). The two message checks branch on whether UserManager has a user with a
 * uid. A logged-in user gets a JSON POST carrying the text; anyone else gets a bare GET to the
 * visitor path. The token calls post a form with the device id, a login flag and the source
 * "android". Results and errors both reach the caller's callback, with errors unpacked through
 * ErrorConsumer into a code and a message.
 */
package com.lorleno.sports.common.im;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.im.entity.MsgCheckResult;
import com.lorleno.sports.common.manager.UserManager;

import callback.ApiCallback;
import callback.ResultCallback2;

import rxhttp.RxHttp;

import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

public class ImApi extends ApiHelper {

    /**
     * The room id list uses SUPPORT_API_PREFIX and the rest use API_PREFIX; each path is appended
     * to getBaseUrl() at call time.
     */
    private static final String ROOM_ID_LIST_URL = AppConfig.SUPPORT_API_PREFIX + "-support/rong/getAllRoomId";
    private static final String RONG_TOKEN_URL = AppConfig.API_PREFIX + "-usercenter/getRongCloud/token";
    private static final String REGISTER_JG_URL = AppConfig.API_PREFIX + "-usercenter/registerJg";
    private static final String NIM_ACCID_URL = AppConfig.API_PREFIX + "-usercenter/getNim/accid";
    private static final String JPUSH_REGISTRATION_URL = AppConfig.API_PREFIX + "-score/jpush/registration";

    private static final String COMMON_FILTER_URL = AppConfig.API_PREFIX + "-news/app/chat/commonFilter";
    private static final String VISITOR_COMMON_FILTER_URL = AppConfig.API_PREFIX + "-news/app/chat/visitor/commonFilter";
    private static final String INSPECTION_URL = AppConfig.API_PREFIX + "-news/app/chat/inspection";
    private static final String COMMON_FILTER_SEND_URL = AppConfig.API_PREFIX + "-news/app/chat/commonFilter/send";




    /**
     * Full paths under -support/im/message, each appended to getBaseUrl() when a request is built.
     */
    private static final String USER_AUTH_URL                      = AppConfig.API_PREFIX + "-support/im/message/userAuth";
    private static final String SEND_MESSAGE_URL                   = AppConfig.API_PREFIX + "-support/im/message/sendMessage";
    private static final String GLOBAL_BANNED_URL                  = AppConfig.API_PREFIX + "-support/im/message/globalBanned";
    private static final String GLOBAL_UN_BANNED_URL               = AppConfig.API_PREFIX + "-support/im/message/globalUnBanned";
    private static final String GLOBAL_MUTED_URL                   = AppConfig.API_PREFIX + "-support/im/message/globalMuted";
    private static final String GLOBAL_UN_MUTED_URL                = AppConfig.API_PREFIX + "-support/im/message/globalUnMuted";
    private static final String GLOBAL_NOTIFY_URL                  = AppConfig.API_PREFIX + "-support/im/message/globalNotify";
    private static final String ROOM_NOTIFY_URL                    = AppConfig.API_PREFIX + "-support/im/message/roomNotify";
    private static final String ROOM_BANNED_URL                    = AppConfig.API_PREFIX + "-support/im/message/roomBanned";
    private static final String ROOM_UN_BANNED_URL                 = AppConfig.API_PREFIX + "-support/im/message/roomUnBanned";
    private static final String ROOM_MUTED_URL                     = AppConfig.API_PREFIX + "-support/im/message/roomMuted";
    private static final String ROOM_UN_MUTED_URL                  = AppConfig.API_PREFIX + "-support/im/message/roomUnMuted";


    /**
     * 发送聊天文字信息检查
     * @param text         内容
     * @param callback     结果回调
     */
    @Deprecated
    public void requestCommonFilter(String text, ApiCallback<String> callback, String subject) {
        // The logged-in path sends the uid as a string together with content and enumItem (taken
        // from subject). The visitor path sends none of the arguments, so text and subject are
        // ignored there.
        UserInfo mUserInfo = UserManager.getUserInfo();
        if (mUserInfo != null && mUserInfo.getUid() != null) {
            String userId = mUserInfo.getUid().toString();
            getApi(RxHttp.postJson(getBaseUrl() + COMMON_FILTER_URL))
                    .add("content", text)
                    .add("userId", userId)
                    .add("enumItem", subject)
                    .asResponse(String.class)
                    .subscribe(response -> {
                        // Not bound to a lifecycle or to the main thread here, unlike
                        // checkMessage.
                        callback.onSuccess(response);
                    }, (ErrorConsumer) errorInfo -> {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    });
        } else {
            getApi(RxHttp.get(getBaseUrl() + VISITOR_COMMON_FILTER_URL))
                    .asResponse(String.class)
                    .subscribe(response -> {
                        callback.onSuccess(response);
                    }, (ErrorConsumer) errorInfo -> {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    });
        }
    }

    /**
     * Branches the same way as requestCommonFilter, but also sends index as the length field and
     * parses the result as a MsgCheckResult. RxLife.asOnMain ties the subscription to
     * callback.getLifecycleOwner() and delivers on the main thread, so no callback arrives after
     * that owner is destroyed.
     */
    public void checkMessage(String text, int index, ResultCallback2<MsgCheckResult> callback, String subject) {
        UserInfo mUserInfo = UserManager.getUserInfo();
        if (mUserInfo != null && mUserInfo.getUid() != null) {
            String userId = mUserInfo.getUid() + "";
            getApi(RxHttp.postJson(getBaseUrl() + COMMON_FILTER_URL))
                    .add("content", text)
                    .add("length", index)
                    .add("userId", userId)
                    .add("enumItem", subject)
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(result -> {
                        callback.onSuccess(result);
                    }, (ErrorConsumer) errorInfo -> {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    });
        } else {
            // Visitors get the result of the GET alone; text, index and subject are not sent.
            getApi(RxHttp.get(getBaseUrl() + VISITOR_COMMON_FILTER_URL))
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(result -> {
                        callback.onSuccess(result);
                    }, (ErrorConsumer) errorInfo -> {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    });
        }
    }



    /**
     * 获取网易云信账号
     */
    public Disposable requestNimAccid(String deviceId, int isLogin, ApiCallback<String> callback) {
        // Form post with deviceId, isLogin and a fixed source. The returned Disposable lets the
        // caller cancel the request.
        return getApi(RxHttp.postForm(getBaseUrl() + NIM_ACCID_URL))
                .add("deviceId", deviceId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (ErrorConsumer) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 获取融云token
     */
    public Disposable requestRongToken(String deviceId, int isLogin, ApiCallback<String> callback) {
        // Same form as requestNimAccid, except that the device id goes in a field named userId.
        return getApi(RxHttp.postForm(getBaseUrl() + RONG_TOKEN_URL))
                .add("userId", deviceId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (ErrorConsumer) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }
}
