/*
 * Wraps the app's user-facing HTTP endpoints, one method per request: login, registration,
 * passwords, profile, follows, messages, wallet, payment orders and withdrawals, all built on
 * ApiHelper. Endpoint paths live in static fields loaded from Constants. resetValue() reloads
 * those fields, so requests built after it use the new paths. Most methods chain getApi on an
 * RxHttp builder, add parameters, parse the reply into a bean and send it to a callback. A
 * ResultCallback gets an explicit background-then-main-thread scheduler pair. An HttpCallback is
 * bound to its lifecycle owner through RxLife. Failures arrive as an ErrorConsumer and are
 * forwarded to onFailed as the error code and message.
 */
package com.lorleno.sports.user.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.google.gson.Gson;
import com.lorleno.sports.base.user.bean.ActRule;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.ConfigData;
import com.lorleno.sports.baselib.data.UserAnchor;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.utils.EmulatorConfig;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.LoginParams;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.rxjava.rxlife.RxLife;

import callback.HttpCallback;
import callback.ResultCallback;

import router.ArouterHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.Constants;

import mainthread.MainScheduler;

import io.reactivex.disposables.Disposable;

import threads.ThreadSchedulers;

import org.json.JSONObject;

import rxhttp.RxHttp;

import logging.Logger;

import anchor.AnchorDetailApi;

/**
 * Callback style decides threading and lifetime. ResultCallback methods pair
 * subscribeOn(background) with observeOn(main) and return the Disposable for the caller to manage.
 * HttpCallback methods use RxLife.asOnMain(owner), which delivers on the main thread and ties the
 * subscription to that lifecycle owner. A callback without a lifecycle owner cannot use that
 * route.
 */
public class UserHttpApi extends ApiHelper {

    /**
     * Each path is looked up in Constants by key when the class loads. The fields stay non-final
     * so resetValue() can look them up again.
     */
    private static String USER_ATTENTION_LIST = Constants.get("s3L");
    private static String USER_ACTIVE_LIST = Constants.get("s3M");
    private static String USET_LOGOUT = Constants.get("s3R");
    private static String APP_LOGIN = Constants.get("s3P");
    private static String APP_SET_PASSWORD = Constants.get("s4e");
    /**
     * Two fields can hold the same path when they read the same key, such as APP_USERS_PASSWORD
     * and MODIFY_USER_DATA ("s4n"), or USER_IDENTITY and USER_IDENTITY_SPACE ("s3I").
     */
    private static String APP_SET_PASSWORD_TK_V2 = Constants.get("s4q");
    private static String APP_SET_PASSWORD_TK = Constants.get("s4f");
    private static String APP_SEND_CODE = Constants.get("s3Z");
    private static String APP_USER_UNREGISTER = Constants.get("s4h");
    private static String APP_CHECK_AUTH_CODE = Constants.get("s4c");
    private static String APP_FIND_PASSWORD = Constants.get("s3O");
    private static String APP_FIND_PASSWORDV2 = Constants.get("s4p");
    private static String APP_REGIST_TK = Constants.get("s4d");
    private static String APP_REGIST_DONE = Constants.get("s3Q");
    private static String APP_USERS_PASSWORD = Constants.get("s4n");
    private static String USER_WEALTH = Constants.get("s4o");
    private static String USER_ANCHOR = Constants.get("s5");
    private static String MOCK_GET_USER_INFO = Constants.get("s4l");
    private static String MODIFY_USER_DATA = Constants.get("s4n");
    private static String MODIFY_USER_DATA_NEW = Constants.get("s4s");
    private static String GET_CATALOG_LIST = Constants.get("s48");
    private static String SEND_FEEDBACK_SAVE = Constants.get("s49");
    private static String GET_SYSTEM_MSG_LIST = Constants.get("s4");
    private static String GET_ANCHOR_DETAIL_LIST = Constants.get("s6");
    private static String GET_USER_MESSAGE_LIST = Constants.get("s42");
    private static String USER_MESSAGE_DELETE = Constants.get("s40");
    private static String USER_MESSAGE_TYPE_LIST = Constants.get("s45");
    private static String USER_MESSAGE_READ = Constants.get("s44");
    private static String USER_MESSAGE_FIND_HAS = Constants.get("s41");
    private static String MODIFY_ANTHOR_NOTICE = Constants.get("sc");
    private static String LIVE_DETAIL_V2 = Constants.get("sb");
    private static String GET_ACCOUNT = Constants.get("s4k");
    private static String GET_INVITE_RECORD = Constants.get("s4g");
    private static String POST_DRAW_MONEY_V2 = Constants.get("s4r");
    private static String GET_REMITTANCE_RECORD = Constants.get("s4i");
    private static String GET_CUR_AMOUNT = Constants.get("s3n");
    private static String POST_PAY_RECHARGE = Constants.get("s3W");
    private static String GET_WALLET_LIST = Constants.get("s3X");
    private static String GET_USER_AVATAR = Constants.get("s4m");
    private static String POST_PAY_QUERY_ORDER = Constants.get("s3V");
    private static String GET_PAY_CLOSE_ORDER = Constants.get("s3T");
    private static String PUT_PAY_PAYING_ORDER = Constants.get("s3U");
    private static String GET_WALLET_SPEND = Constants.get("s3p");
    private static String GET_WALLET_RECHARGE = Constants.get("s3Y");
    private static String GET_WALLET_QUERY_DETAIL = Constants.get("s3o");
    private static String EMULATOR_REPORT = Constants.get("s46");
    private static String GET_LIVE_CONTRACT_QQ = Constants.get("s47");
    private static String POST_CHANNEL_NUM = Constants.get("s4b");
    private static String CHECK_THIRD_CODE = Constants.get("s3S");
    private static String BIND_THIRD_PHINE = Constants.get("s3N");
    private static String USER_ICON_LIST = Constants.get("s4j");
    private static String POST_AGENT_LOG = Constants.get("s4a");
    /**
     * Unlike the other paths, this one is public and final, so resetValue() cannot refresh it.
     * getFansList uses it as a complete URL without getBaseUrl().
     */
    public static final String URL_FANS_LIST = Constants.get("s3K");
    private static String THIRD_ATTENTION = Constants.get("s3G");
    private static String THIRD_ATTENTION_CANCEL = Constants.get("s3H");
    private static String WD_PURSE_URL = Constants.get("s3u");
    private static String WD_SET_PAY_PASSWORD_URL = Constants.get("s3x");
    private static String WD_AMEND_PAY_PASSWORD_URL = Constants.get("s3v");
    private static String WD_CASH_URL = Constants.get("s3t");
    private static String WD_BANK_LIST = Constants.get("s3q");
    private static String WD_BANK_UN_BIND = Constants.get("s3s");
    private static String WD_BANK_BIND = Constants.get("s3w");
    private static String WD_BIND_BANK_LIST = Constants.get("s3r");
    private static String USER_IDENTITY = Constants.get("s3I");
    private static String USER_IDENTITY_SPACE = Constants.get("s3I");
    private static String USER_GET_LIKE_ME = Constants.get("s3C");
    private static String USER_COMMENTANDREPLY = Constants.get("s3B");
    private static String USER_NEWS_UNREAD = Constants.get("s3E");
    private static String USER_NEWS_UPDATEREAD = Constants.get("s3F");
    private static String USER_HOME_COMMENT = Constants.get("s3D");
    private static String USER_SYSTEM_MESSAGE = Constants.get("s43");
    private static String USER_FREEZE_STATE_URL = Constants.get("s3J");
    private static String USER_WD_QUERYWDINFO = Constants.get("s3z");
    private static String USER_WD = Constants.get("s3y");
    private static String USER_WDLIST = Constants.get("s3A");
    /**
     * Loaded lazily by getAnthorDetail through the router and kept for later calls on this
     * instance.
     */
    private AnchorDetailApi provider;

    /**
     * Builds a new map from endpoint path to a readable Chinese label on every call. If two keys
     * resolve to the same path, the later put replaces the earlier label. The user-info key is
     * assembled from AppConfig.SERVICE_PREFIX plus a literal suffix, not from a field. The two
     * withdrawal entries reuse AppConfig.DRAW_MONEY_TEXT, the second with a suffix appended.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap localHashMap = new HashMap();
        localHashMap.put(USET_LOGOUT, "用户账号退出");
        localHashMap.put(APP_LOGIN, "用户账号密码登录");
        localHashMap.put(APP_SET_PASSWORD, "设置新密码");
        localHashMap.put(APP_SET_PASSWORD_TK_V2, "修改密码获取tk");
        localHashMap.put(APP_SET_PASSWORD_TK, "设置密码获取tk");
        localHashMap.put(APP_SEND_CODE, "获取验证码");
        localHashMap.put(APP_CHECK_AUTH_CODE, "找回密码验证码");
        localHashMap.put(APP_FIND_PASSWORD, "重置密码V1");
        localHashMap.put(APP_FIND_PASSWORDV2, "设置新密码V2");
        localHashMap.put(APP_REGIST_TK, "注册第一步");
        localHashMap.put(APP_REGIST_DONE, "注册第二步");
        // This key joins the service prefix to the path, unlike the other keys, which are bare
        // path constants.
        localHashMap.put(AppConfig.SERVICE_PREFIX + "-usercenter/v1/user/info", "查询个人资料");
        localHashMap.put(Constants.get("s4s"), "更新用户资料");
        localHashMap.put(GET_CATALOG_LIST, "获取分类列表");
        localHashMap.put(SEND_FEEDBACK_SAVE, "新增用户反馈");
        localHashMap.put(GET_SYSTEM_MSG_LIST, "系统消息列表");
        localHashMap.put(GET_ANCHOR_DETAIL_LIST, "查询主播是否存在");
        localHashMap.put(GET_USER_MESSAGE_LIST, "查询消息中心列表");
        localHashMap.put(USER_MESSAGE_DELETE, "删除用户消息");
        localHashMap.put(USER_MESSAGE_TYPE_LIST, "消息type列表");
        localHashMap.put(USER_MESSAGE_READ, "消息已读");
        localHashMap.put(USER_MESSAGE_FIND_HAS, "是否有未读消息");
        localHashMap.put(MODIFY_ANTHOR_NOTICE, "更新主播公告");
        localHashMap.put(GET_ACCOUNT, "查询佣金及邀请人数信息");
        localHashMap.put(GET_INVITE_RECORD, "查询邀请人记录");
        localHashMap.put(POST_DRAW_MONEY_V2, AppConfig.DRAW_MONEY_TEXT);
        localHashMap.put(GET_REMITTANCE_RECORD, AppConfig.DRAW_MONEY_TEXT + "记录");
        localHashMap.put(GET_CUR_AMOUNT, "账户金额");
        localHashMap.put(POST_PAY_RECHARGE, "充值");
        localHashMap.put(POST_PAY_QUERY_ORDER, "查询订单");
        localHashMap.put(GET_PAY_CLOSE_ORDER, "关闭订单");
        localHashMap.put(PUT_PAY_PAYING_ORDER, "重置订单状态");
        localHashMap.put(GET_WALLET_SPEND, "用户钱包");
        localHashMap.put(GET_WALLET_QUERY_DETAIL, "详情");
        localHashMap.put(GET_LIVE_CONTRACT_QQ, "获取主播招募QQ");
        return localHashMap;
    }

    /**
     * Reassigns every non-final path field from Constants with the same key used at class load.
     * Call it after Constants holds new values, or the methods keep sending to the old paths.
     * URL_FANS_LIST is final and is not reassigned. The provider field is untouched.
     */
    public static void resetValue() {
        USER_ATTENTION_LIST = Constants.get("s3L");
        USER_ACTIVE_LIST = Constants.get("s3M");
        USET_LOGOUT = Constants.get("s3R");
        APP_LOGIN = Constants.get("s3P");
        APP_SET_PASSWORD = Constants.get("s4e");
        APP_SET_PASSWORD_TK_V2 = Constants.get("s4q");
        APP_SET_PASSWORD_TK = Constants.get("s4f");
        APP_SEND_CODE = Constants.get("s3Z");
        APP_USER_UNREGISTER = Constants.get("s4h");
        APP_CHECK_AUTH_CODE = Constants.get("s4c");
        APP_FIND_PASSWORD = Constants.get("s3O");
        APP_FIND_PASSWORDV2 = Constants.get("s4p");
        APP_REGIST_TK = Constants.get("s4d");
        APP_REGIST_DONE = Constants.get("s3Q");
        APP_USERS_PASSWORD = Constants.get("s4n");
        USER_WEALTH = Constants.get("s4o");
        USER_ANCHOR = Constants.get("s5");
        MOCK_GET_USER_INFO = Constants.get("s4l");
        MODIFY_USER_DATA = Constants.get("s4n");
        MODIFY_USER_DATA_NEW = Constants.get("s4s");
        GET_CATALOG_LIST = Constants.get("s48");
        SEND_FEEDBACK_SAVE = Constants.get("s49");
        GET_SYSTEM_MSG_LIST = Constants.get("s4");
        GET_ANCHOR_DETAIL_LIST = Constants.get("s6");
        GET_USER_MESSAGE_LIST = Constants.get("s42");
        USER_MESSAGE_DELETE = Constants.get("s40");
        USER_MESSAGE_TYPE_LIST = Constants.get("s45");
        USER_MESSAGE_READ = Constants.get("s44");
        USER_MESSAGE_FIND_HAS = Constants.get("s41");
        MODIFY_ANTHOR_NOTICE = Constants.get("sc");
        LIVE_DETAIL_V2 = Constants.get("sb");
        GET_ACCOUNT = Constants.get("s4k");
        GET_INVITE_RECORD = Constants.get("s4g");
        POST_DRAW_MONEY_V2 = Constants.get("s4r");
        GET_REMITTANCE_RECORD = Constants.get("s4i");
        GET_CUR_AMOUNT = Constants.get("s3n");
        POST_PAY_RECHARGE = Constants.get("s3W");
        GET_WALLET_LIST = Constants.get("s3X");
        GET_USER_AVATAR = Constants.get("s4m");
        POST_PAY_QUERY_ORDER = Constants.get("s3V");
        GET_PAY_CLOSE_ORDER = Constants.get("s3T");
        PUT_PAY_PAYING_ORDER = Constants.get("s3U");
        GET_WALLET_SPEND = Constants.get("s3p");
        GET_WALLET_RECHARGE = Constants.get("s3Y");
        GET_WALLET_QUERY_DETAIL = Constants.get("s3o");
        EMULATOR_REPORT = Constants.get("s46");
        GET_LIVE_CONTRACT_QQ = Constants.get("s47");
        POST_CHANNEL_NUM = Constants.get("s4b");
        CHECK_THIRD_CODE = Constants.get("s3S");
        BIND_THIRD_PHINE = Constants.get("s3N");
        USER_ICON_LIST = Constants.get("s4j");
        POST_AGENT_LOG = Constants.get("s4a");
        THIRD_ATTENTION = Constants.get("s3G");
        THIRD_ATTENTION_CANCEL = Constants.get("s3H");
        WD_PURSE_URL = Constants.get("s3u");
        WD_SET_PAY_PASSWORD_URL = Constants.get("s3x");
        WD_AMEND_PAY_PASSWORD_URL = Constants.get("s3v");
        WD_CASH_URL = Constants.get("s3t");
        WD_BANK_LIST = Constants.get("s3q");
        WD_BANK_UN_BIND = Constants.get("s3s");
        WD_BANK_BIND = Constants.get("s3w");
        WD_BIND_BANK_LIST = Constants.get("s3r");
        USER_IDENTITY = Constants.get("s3I");
        USER_IDENTITY_SPACE = Constants.get("s3I");
        USER_GET_LIKE_ME = Constants.get("s3C");
        USER_COMMENTANDREPLY = Constants.get("s3B");
        USER_NEWS_UNREAD = Constants.get("s3E");
        USER_NEWS_UPDATEREAD = Constants.get("s3F");
        USER_HOME_COMMENT = Constants.get("s3D");
        USER_SYSTEM_MESSAGE = Constants.get("s43");
        USER_FREEZE_STATE_URL = Constants.get("s3J");
        USER_WD_QUERYWDINFO = Constants.get("s3z");
        USER_WD = Constants.get("s3y");
        USER_WDLIST = Constants.get("s3A");
    }

    /**
     * Runs only while EmulatorConfig.enabled is set. It posts the device id, nickname and user id,
     * logs the outcome and keeps no Disposable. The three sign-in paths call it on success, before
     * their own callback.
     */
    private void sendEmulatorReport(final String nickName, String uid) {
        if (EmulatorConfig.enabled) {
            final Map<String, String> map = new HashMap();
            map.put("deviceId", ResourceUtils.getDeviceId());
            map.put("nickname", nickName);
            map.put("userId", uid);
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // The reply is parsed as a list of CommonBannerInfo, but the success handler only
            // logs. The parsed content is discarded.
            getApi(RxHttp.postJson(getBaseUrl() + EMULATOR_REPORT)).addAll(map).asResponseList(CommonBannerInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(
                    response -> {
                        Log.d("EmulatorReport", "登陆时开始上报模拟器设备");
                    }, (ErrorConsumer) error -> Log.d("EmulatorReport", "登陆时上报模拟器信息失败" + error.getErrorMsg()));
        }
    }

    /**
     * Posts the current password, the new password and a code as JSON to the pay-password amend
     * path. The reply string goes to the callback.
     */
    public Disposable amendPassword(String pwd, String newPwd, String code, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + WD_AMEND_PAY_PASSWORD_URL)).add("code", code).add("newPassword", newPwd).add("password", pwd).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Empties the saved token first. It then strips one leading zero from the phone number, so
     * "0123" becomes "123" and "00123" becomes "0123". A null userName throws before any request
     * is built.
     */
    public Disposable appAuthCodeLogin(String userName, String authCode, String areaNo, LoginParams params, boolean isOldReg, String inviteCode, final ResultCallback<UserInfo> resultCallback) {
        UserManager.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        RxHttp api = getApi(RxHttp.postJson(getBaseUrl() + APP_LOGIN));
        api.add("userName", userName).add("code", authCode).add("inviteCode", inviteCode).add("areaNo", areaNo).add("type", "android");
        // Channel fields are added only for channelType "1". A null params, or any other channel
        // type, sends neither channelType nor anchorId.
        if (params != null && "1".equals(params.getChannelType())) {
            api.add("channelType", params.getChannelType()).add("anchorId", params.getAnchorId());
        }
        // isOldReg is sent as 1 only when true; when false the field is left out, not sent as 0.
        if (isOldReg) {
            api.add("isOldReg", 1);
        }
        // phoneType and agent go as HTTP headers here, not as body fields.
        api.addHeader("phoneType", ResourceUtils.getPhoneType());
        api.addHeader("agent", ResourceUtils.getAgent());
        return api.asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            // A missing uid is reported as "0", so the emulator report never receives a null user
            // id.
            sendEmulatorReport(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The GET variant sends the number unchanged with no areaNo and delivers through the
     * callback's lifecycle owner. The form-post overload strips a leading zero and includes
     * areaNo.
     */
    public Disposable appFindPassword(String userName, String newPwd, String authCode, final HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_FIND_PASSWORD)).add("userName", userName).add("passWord", newPwd).add(AppConfig.AUTH_CODE_KEY, authCode).add("type", "android").asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userInfo -> {
            httpCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Form-post variant: strips one leading zero, so "0123" becomes "123". It adds areaNo and uses
     * background/main scheduling for a ResultCallback.
     */
    public Disposable appFindPassword(String userName, String newPwd, String areaNo, String authCode, final ResultCallback<UserInfo> resultCallback) {
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.postForm(getBaseUrl() + APP_FIND_PASSWORD)).add("userName", userName).add("passWord", newPwd).add("areaNo", areaNo).add(AppConfig.AUTH_CODE_KEY, authCode).add("type", "android").asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Password login posts to the same APP_LOGIN path as appAuthCodeLogin, with passWord in place
     * of code. It empties the saved token first and strips one leading zero from the username.
     * Unlike the code login, it sends only the phoneType header.
     */
    public Disposable appLogin(String username, String password, String areaNo, boolean isOldReg, final ResultCallback<UserInfo> resultCallback) {
        UserManager.setToken("");
        if (username.startsWith("0")) {
            username = username.substring(1);
        }
        RxHttp api = getApi(RxHttp.postJson(getBaseUrl() + APP_LOGIN));
        // The flag is added before the other fields; it is sent as 1 only when isOldReg is true.
        if (isOldReg) {
            api.add("isOldReg", 1);
        }
        api.addHeader("phoneType", ResourceUtils.getPhoneType());
        return api.add("userName", username).add("passWord", password).add("type", "android").add("areaNo", areaNo).asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            sendEmulatorReport(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends the current uid as userId and parses the reply as UserInfo for a ResultCallback.
     * appLoginOut1 hits the same path but returns the raw string through a lifecycle-bound
     * HttpCallback.
     */
    public Disposable appLoginOut(final ResultCallback<UserInfo> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USET_LOGOUT)).add("userId", getUid()).asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable appLoginOut1(final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USET_LOGOUT)).add("userId", getUid()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(str -> {
            httpCallback.onSuccess(str);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * getApiMap labels this path as registration step two and APP_REGIST_TK as step one. The token
     * is emptied first and one leading zero is stripped. A null tk is sent as an empty string
     * under AppConfig.REGISTER_TOKEN_KEY, so the key is always present.
     */
    public Disposable appRegistDone(String userName, String passWord, String tk, String nickName, final ResultCallback<UserInfo> resultCallback) {
        UserManager.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.postJson(getBaseUrl() + APP_REGIST_DONE)).add("mobile", userName).add("password", passWord).add(AppConfig.REGISTER_TOKEN_KEY, tk == null ? "" : tk).add("nickname", nickName).add("type", "android").asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Registration step one: posts mobile, verifyCode and areaNo after emptying the token and
     * stripping one leading zero. The reply is parsed as UserTk.
     */
    public Disposable appRegisterTk(String userName, String verifycode, String areaNo, final ResultCallback<UserTk> resultCallback) {
        UserManager.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.postJson(getBaseUrl() + APP_REGIST_TK)).add("mobile", userName).add("verifyCode", verifycode).add("areaNo", areaNo).asResponse(UserTk.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userTk -> {
            resultCallback.onSuccess(userTk);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends username, new password and auth code as GET query parameters to APP_SET_PASSWORD.
     * Unlike the five-argument overload, it has no token or type field.
     */
    public Disposable appSetPassword(String userName, String newPwd, String authCode, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_SET_PASSWORD)).add("userName", userName).add("passWord", newPwd).add(AppConfig.AUTH_CODE_KEY, authCode).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Despite sharing a name with the four-argument overload, this one targets
     * APP_FIND_PASSWORDV2. It passes tk as "code" and uses the agent string from ResourceUtils as
     * "type" rather than the literal "android".
     */
    public Disposable appSetPassword(String userName, String newPwd, String authCode, String tk, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_FIND_PASSWORDV2)).add("userName", userName).add("passWord", newPwd).add(AppConfig.AUTH_CODE_KEY, authCode).add("code", tk).add("type", ResourceUtils.getAgent()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The URL comes from String.format of THIRD_ATTENTION with the author id, with no getBaseUrl()
     * prefix. The form carries no fields; the id travels only in the formatted path.
     */
    public Disposable attentionAuthor(String authorId, final ResultCallback<AttentionResult> callback) {
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION, authorId))).asResponse(AttentionResult.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(attentionResult -> {
            callback.onSuccess(attentionResult);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same construction as attentionAuthor but formats THIRD_ATTENTION_CANCEL. The reply is parsed
     * into the same AttentionResult type.
     */
    public Disposable attentionAuthorCancel(String authorId, final ResultCallback<AttentionResult> callback) {
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION_CANCEL, authorId))).asResponse(AttentionResult.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(attentionResult -> {
            callback.onSuccess(attentionResult);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Links a phone number to a third-party login. The four third-party fields start as empty
     * strings and are filled only when thirdInfo is non-null, so a null thirdInfo still sends
     * every key with "" values.
     */
    public Disposable bindThirdAccount(String phone, String smsToken, String areaCode, ThirdLoginData thirdInfo, final ResultCallback<UserInfo> resultCallback) {
        String thirdName = "";
        String headImgUrl = "";
        String key = "";
        String thirdType = "";
        UserManager.setToken("");
        if (thirdInfo != null) {
            thirdName = thirdInfo.getNickName();
            headImgUrl = thirdInfo.getHeadImg();
            key = thirdInfo.getOpenId();
            thirdType = thirdInfo.getThirdType();
        }
        // phoneType travels as a body field here, unlike the login methods, which send it as a
        // header. On success the emulator report runs before the callback, as in the two login
        // methods.
        return getApi(RxHttp.postJson(getBaseUrl() + BIND_THIRD_PHINE)).add("code", smsToken).add("mobile", phone).add("areaNo", areaCode).add("displayName", thirdName).add("imageUrl", headImgUrl).add("source", "android").add("thirdKey", key).add("thirdType", thirdType).add("phoneType", ResourceUtils.getPhoneType()).asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            sendEmulatorReport(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Strips one leading zero from the number, then sends number, code and areaNo as GET query
     * parameters. The reply is parsed as UserInfo.
     */
    public Disposable checkAuthCode(String userName, String authCode, String areaNo, final ResultCallback<UserInfo> resultCallback) {
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.get(getBaseUrl() + APP_CHECK_AUTH_CODE)).add("userName", userName).add("code", authCode).add("areaNo", areaNo).asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * thirdType is used twice: it is formatted into the path after getBaseUrl() and also sent as a
     * query parameter, alongside the code and openId.
     */
    public Disposable checkThirdCode(String code, String thirdKey, final String thirdType, final ResultCallback<ThirdLoginData> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + String.format(CHECK_THIRD_CODE, thirdType))).add("code", code).add("openId", thirdKey).add("thirdType", thirdType).asResponse(ThirdLoginData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(thirdLoginData -> {
            resultCallback.onSuccess(thirdLoginData);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * closeOrder, payingOrder and queryOrder all send a single payOrderId, using GET, PUT form and
     * POST JSON respectively.
     */
    public Disposable closeOrder(String orderId, final ResultCallback<OrderCloseEntity> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_PAY_CLOSE_ORDER)).add("payOrderId", orderId).asResponse(OrderCloseEntity.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(orderCloseEntity -> {
            resultCallback.onSuccess(orderCloseEntity);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Hits the same formatted follow URL as attentionAuthor, but hands back the raw reply string
     * through a lifecycle-bound HttpCallback.
     */
    public Disposable follow4H5(String anchorId, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION, anchorId))).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(str -> {
            httpCallback.onSuccess(str);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The user id comes from UserManager.getUserId() as a long, not from ApiHelper's getUid() used
     * by other methods.
     */
    public Disposable getAccount(final ResultCallback<InviteBean> resultCallback) {
        long uid = UserManager.getUserId();
        return getApi(RxHttp.get(getBaseUrl() + GET_ACCOUNT)).add("userId", uid).asResponse(InviteBean.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(inviteBean -> {
            resultCallback.onSuccess(inviteBean);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The path comes from ActRule.GET_ACTIVITY_RULE instead of a field of this class, so
     * resetValue() does not affect it.
     */
    public Disposable getActRule(final HttpCallback<ActRule> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + ActRule.GET_ACTIVITY_RULE)).asResponse(ActRule.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A null list returns null without sending a request or calling the callback, so callers must
     * allow a null Disposable. The body is list.toString(), so a list of "12" and "34" is sent as
     * [12, 34]. asClass hands the raw reply string to the callback.
     */
    public Disposable getAnchorDetaiLlist(List<String> list, final HttpCallback<String> httpCallback) {
        if (list == null) {
            return null;
        }
        // The path has no getBaseUrl() prefix, so GET_ANCHOR_DETAIL_LIST is used as the whole URL.
        return getApi(RxHttp.postJson(GET_ANCHOR_DETAIL_LIST)).setJsonBody(list.toString()).asClass(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Delegates to the router-provided AnchorDetailApi and returns nothing. The provider is
     * resolved from "/LIVE/anchor_detail" on the first call only and reused afterwards.
     */
    public void getAnthorDetail(String anthorId, final HttpCallback callback) {
        if (this.provider == null) {
            this.provider = (AnchorDetailApi) ArouterHelper.getInstance().build("/LIVE/anchor_detail").navigation();
        }
        this.provider.loadAnchorDetail(anthorId, callback);
    }

    /**
     * Converts both inputs to numbers before the request is built. "0123" becomes phone 123, and
     * tag "2" becomes type 2. Non-numeric text in either throws NumberFormatException here, and
     * the callback is never called.
     */
    public Disposable getAuthCode(String userName, String areaNo, String tag, final ResultCallback<String> resultCallback) {
        Long userNameLong = Long.valueOf(userName.startsWith("0") ? userName.substring(1) : userName);
        int type = Integer.valueOf(tag);
        return getApi(RxHttp.postJson(getBaseUrl() + APP_SEND_CODE)).add("phone", userNameLong).add("type", type).add("areaNo", areaNo).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(s -> {
            resultCallback.onSuccess(s);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * This overload sends phone and type as the strings given, with no zero stripping, no areaNo
     * and no numeric conversion.
     */
    public Disposable getAuthCode(String userName, String tag, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + APP_SEND_CODE)).add("phone", userName).add("type", tag).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getCatalogList(final HttpCallback<CatalogListBean> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_CATALOG_LIST)).asResponse(CatalogListBean.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(catalogListBean -> {
            httpCallback.onSuccess(catalogListBean);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * GET with no parameters; the reply is parsed as PurseData.
     */
    public Disposable getConsumerPurseData(final ResultCallback<PurseData> purseDataResultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + WD_PURSE_URL)).asResponse(PurseData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(purseData -> {
            purseDataResultCallback.onSuccess(purseData);
        }, (ErrorConsumer) error -> purseDataResultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A roomId of 0 leaves "type" out of the query. Any other value is sent as "type". groupKey is
     * sent as 1 on every call. The reply is parsed as a list of ConfigData.
     */
    public Disposable getContractQq(int roomId, final ResultCallback<List<ConfigData>> resultCallback) {
        RxHttp api = getApi(RxHttp.get(getBaseUrl() + GET_LIVE_CONTRACT_QQ));
        if (roomId != 0) {
            api.add("type", roomId);
        }
        return api.add("groupKey", 1).asResponseList(ConfigData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(list -> {
            resultCallback.onSuccess(list);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET for the account balance, parsed into Amount.
     */
    public Disposable getCurAmount(final ResultCallback<Amount> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_CUR_AMOUNT)).asResponse(Amount.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(amount -> {
            resultCallback.onSuccess(amount);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Uses URL_FANS_LIST as the full URL without getBaseUrl(). Page number and page size are boxed
     * and sent as given.
     */
    public Disposable getFansList(String userId, int currentPage, int pageSize, final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.get(URL_FANS_LIST)).add("userId", userId).add("pageNum", Integer.valueOf(currentPage)).add("pageSize", Integer.valueOf(pageSize)).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(s -> {
            resultCallback.onSuccess(s);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Appends the anchor id directly to USER_IDENTITY_SPACE with no getBaseUrl() prefix.
     * getUserIdentity prefixes the base URL and appends a numeric id.
     */
    public Disposable getHomePagePersonalPersonInfo(String anchorId, final ResultCallback<PersonalInfo> callback) {
        return getApi(RxHttp.get(USER_IDENTITY_SPACE + anchorId)).asResponse(PersonalInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(personalInfo -> {
            callback.onSuccess(personalInfo);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Paging parameters go with the current user's id from UserManager. The reply is parsed as
     * VisitorRecord.
     */
    public Disposable getInviteRecord(int pageSize, int pageNum, final ResultCallback<VisitorRecord> resultCallback) {
        long user = UserManager.getUserId();
        return getApi(RxHttp.get(getBaseUrl() + GET_INVITE_RECORD)).add("userId", user).add("pageSize", Integer.valueOf(pageSize)).add("pageNum", Integer.valueOf(pageNum)).asResponse(VisitorRecord.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(visitorRecord -> {
            resultCallback.onSuccess(visitorRecord);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The flag picks the endpoint: true uses USER_GET_LIKE_ME and false uses USER_COMMENTANDREPLY.
     * Both are parsed into MessageInfo with the caller's map as query parameters.
     */
    public Disposable getLikeMe(Map<String, String> map, boolean isLikeMe, final ResultCallback<MessageInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + (isLikeMe ? USER_GET_LIKE_ME : USER_COMMENTANDREPLY))).addAll(map).asResponse(MessageInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(messageInfo -> {
            callback.onSuccess(messageInfo);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Builds the query for the live-detail endpoint on getLiveBaseUrl(), not getBaseUrl().
     */
    public Disposable getLiveDetailV2(String anchorId, Long userId, final HttpCallback<LiveDetailEntityV2> httpCallback) {
        Map<String, String> map = new HashMap();
        map.put("anchorId", anchorId);
        // A non-null userId argument is sent as currentUserId. When logged in, the session's uid
        // overwrites the local userId and is sent as userId. For example, anchorId "7", argument 5
        // and session uid 9 send anchorId=7, currentUserId=5, userId=9.
        if (userId != null) {
            map.put("currentUserId", userId.toString() + "");
        }
        // When logged in, getUserInfo() is dereferenced without a null check. A logged-in state
        // therefore requires stored user info.
        if (UserManager.isLogin()) {
            userId = UserManager.getUserInfo().getUid();
            if (userId != null) {
                map.put("userId", userId.toString() + "");
            }
        }
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_V2)).addAll(map).asResponse(LiveDetailEntityV2.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(liveDetailEntityV2 -> {
            httpCallback.onSuccess(liveDetailEntityV2);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * asClass passes the raw reply string to the callback rather than a parsed bean.
     */
    public Disposable getMySystemMessageList(final ResultCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_SYSTEM_MESSAGE)).asClass(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(stringResponse -> {
            callback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * POST form with no fields; the reply is parsed as a Boolean.
     */
    public Disposable getPaySwichInfo(final ResultCallback<Boolean> resultCallback) {
        return getApi(RxHttp.postForm(getBaseUrl() + APP_GET_PAY_SWITH_INFO)).asResponse(Boolean.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(aBoolean -> {
            resultCallback.onSuccess(aBoolean);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Queries WD_BIND_BANK_LIST by bankType and parses a list of strings. getWdAccountList queries
     * WD_BANK_LIST with the same parameter but parses WdAccount objects.
     */
    public Disposable getRankCardList(int type, final ResultCallback<List<String>> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + WD_BIND_BANK_LIST)).add("bankType", Integer.valueOf(type)).asResponseList(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(list -> {
            resultCallback.onSuccess(list);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Posts the current user id and paging values as JSON. It uses an HttpCallback, so delivery is
     * tied to the callback's lifecycle owner.
     */
    public Disposable getRemittanceRecord(int pageSize, int pageNum, final HttpCallback<RemittanceRecord> httpCallback) {
        long user = UserManager.getUserId();
        return getApi(RxHttp.postJson(getBaseUrl() + GET_REMITTANCE_RECORD)).add("userId", user).add("pageSize", Integer.valueOf(pageSize)).add("pageNum", Integer.valueOf(pageNum)).asResponse(RemittanceRecord.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * getApiMap labels APP_SET_PASSWORD_TK as fetching a token for setting a password, and
     * APP_SET_PASSWORD_TK_V2 as fetching one for changing it. Both replies are parsed as UserInfo.
     */
    public Disposable getSetPasswordTk(final HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_SET_PASSWORD_TK)).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userInfo -> {
            httpCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getSetPasswordTkV2(final HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_SET_PASSWORD_TK_V2)).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userInfo -> {
            httpCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The page size is fixed at 15; only the page number varies. The URL has no getBaseUrl()
     * prefix.
     */
    public Disposable getSystemMessageList(int currentPage, final HttpCallback<UserMessagerBean> httpCallback) {
        return getApi(RxHttp.get(GET_SYSTEM_MSG_LIST)).add("current", Integer.valueOf(currentPage)).add("size", Integer.valueOf(15)).asResponse(UserMessagerBean.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userMessagerBean -> {
            httpCallback.onSuccess(userMessagerBean);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET that parses the reply as an Integer count.
     */
    public Disposable getUnreadMessageCount(final ResultCallback<Integer> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_NEWS_UNREAD)).asResponse(Integer.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(integer -> {
            resultCallback.onSuccess(integer);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller's map is sent unchanged as query parameters; the reply is parsed as a list of
     * CommonBannerInfo.
     */
    public Disposable getUserActiveList(Map<String, String> map, final ResultCallback<List<CommonBannerInfo>> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVE_LIST)).addAll(map).asResponseList(CommonBannerInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(list -> {
            resultCallback.onSuccess(list);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads the GET_USER_AVATAR path with loadUserId() as userId and hands the raw string to the
     * callback.
     */
    public Disposable getUserAddress(final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_USER_AVATAR)).add("userId", loadUserId()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends getUid() as userId; the reply is parsed into UserAnchor.
     */
    public Disposable getUserAnchor(final HttpCallback<UserAnchor> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ANCHOR)).add("userId", getUid()).asResponse(UserAnchor.class).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(userAnchor -> {
            callback.onSuccess(userAnchor);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * All query parameters come from the caller's map; none are added here.
     */
    public Disposable getUserAttentionList(Map<String, String> map, final ResultCallback<AttentionResponseData> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ATTENTION_LIST)).addAll(map).asResponse(AttentionResponseData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(attentionResponseData -> {
            resultCallback.onSuccess(attentionResponseData);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same flow as getLikeMe but on USER_HOME_COMMENT, with the caller's map as the whole query.
     */
    public Disposable getUserHomeComment(Map<String, String> params, final ResultCallback<MessageInfo> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_HOME_COMMENT)).addAll(params).asResponse(MessageInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(messageInfo -> {
            resultCallback.onSuccess(messageInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET parsed as a list of strings.
     */
    public Disposable getUserIconList(final HttpCallback<List<String>> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ICON_LIST)).asResponseList(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(list -> {
            httpCallback.onSuccess(list);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Builds the URL as base URL, then USER_IDENTITY, then the numeric id, with no separator
     * added. The constant must end where the id belongs.
     */
    public Disposable getUserIdentity(long userId, final ResultCallback<PersonalInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_IDENTITY + userId)).asResponse(PersonalInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(initHttpData -> {
            callback.onSuccess(initHttpData);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The user id is placed through fillQuery on the MOCK_GET_USER_INFO path. getUserNameStatus
     * and updateUserInfo hit the same URL, and getUserInfoByUid reuses the path with an explicit
     * uid.
     */
    public Disposable getUserInfo(final ResultCallback<UserInfo> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid()))).asResponse(UserInfo.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(userInfo -> {
            resultCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same path as getUserInfo, but with the given uid boxed as a Long instead of the session uid.
     */
    public Disposable getUserInfoByUid(long uid, final HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", Long.valueOf(uid)))).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userInfo -> {
            httpCallback.onSuccess(userInfo);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * No getBaseUrl() prefix. asClass hands the raw body string to the callback.
     */
    public Disposable getUserMessageList(long userId, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(GET_USER_MESSAGE_LIST)).add("userId", userId).asClass(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads the same user-info URL as getUserInfo but parses the reply into UserNameAlterData.
     */
    public Disposable getUserNameStatus(final HttpCallback<UserNameAlterData> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid()))).asResponse(UserNameAlterData.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userNameAlterData -> {
            httpCallback.onSuccess(userNameAlterData);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET parsed into UserWealth.
     */
    public Disposable getUserWealth(final HttpCallback<UserWealth> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH)).asResponse(UserWealth.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(userWealth -> {
            httpCallback.onSuccess(userWealth);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller's map is added first, then userId from getUidStr(). The same order is used in
     * getWalletFlow(map) and getWdList.
     */
    public Disposable getWallRecharge(Map<String, String> map, final ResultCallback<WallRechargeData> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_RECHARGE)).addAll(map).add("userId", getUidStr()).asResponse(WallRechargeData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(wallRechargeData -> {
            resultCallback.onSuccess(wallRechargeData);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends a single flowId; the reply is parsed as WalletRecordDetail.
     */
    public Disposable getWalletDetail(long flowId, final ResultCallback<WalletRecordDetail> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_QUERY_DETAIL)).add("flowId", flowId).asResponse(WalletRecordDetail.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(walletRecordDetail -> {
            resultCallback.onSuccess(walletRecordDetail);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Both getWalletFlow overloads hit GET_WALLET_SPEND. This one sends year and month as ints and
     * paging as strings, and parses WalletFlowV1. The map overload parses WallSpendData.
     */
    public Disposable getWalletFlow(int year, int month, String pageNum, String pageSize, final ResultCallback<WalletFlowV1> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_SPEND)).add("year", Integer.valueOf(year)).add("month", Integer.valueOf(month)).add("pageNum", pageNum).add("pageSize", pageSize).add("userId", getUidStr()).asResponse(WalletFlowV1.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(walletFlowV1 -> {
            resultCallback.onSuccess(walletFlowV1);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Caller-supplied query plus the session userId; the reply is parsed into WallSpendData.
     */
    public Disposable getWalletFlow(Map<String, String> map, final ResultCallback<WallSpendData> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_SPEND)).addAll(map).add("userId", getUidStr()).asResponse(WallSpendData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(wallSpendData -> {
            resultCallback.onSuccess(wallSpendData);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET parsed as a list of WalletTabList.
     */
    public Disposable getWalletList(final ResultCallback<List<WalletTabList>> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_LIST)).asResponseList(WalletTabList.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(list -> {
            resultCallback.onSuccess(list);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The callback comes first in this signature. The account argument is sent under the key
     * "nickname", next to amount and the session userId.
     */
    public Disposable getWd(final ResultCallback<String> resultCallback, String amount, String account) {
        Map<String, String> map = new HashMap();
        map.put("amount", amount);
        map.put("nickname", account);
        map.put("userId", getUidStr());
        return getApi(RxHttp.postJson(getBaseUrl() + USER_WD)).addAll(map).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends bankType and parses a list of WdAccount.
     */
    public Disposable getWdAccountList(int type, final ResultCallback<List<WdAccount>> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + WD_BANK_LIST)).add("bankType", Integer.valueOf(type)).asResponseList(WdAccount.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(list -> {
            resultCallback.onSuccess(list);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller's map plus the session userId; the reply is parsed into WdListBean.
     */
    public Disposable getWdList(Map<String, String> map, final ResultCallback<WdListBean> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_WDLIST)).addAll(map).add("userId", getUidStr()).asResponse(WdListBean.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(wdListBean -> {
            resultCallback.onSuccess(wdListBean);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * POST form with no fields; the reply is a Boolean.
     */
    public Disposable judgeUserFreeze(final ResultCallback<Boolean> resultCallback) {
        return getApi(RxHttp.postForm(getBaseUrl() + USER_FREEZE_STATE_URL)).asResponse(Boolean.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(aBoolean -> {
            resultCallback.onSuccess(aBoolean);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends the old and new passwords as GET query parameters on a path built by fillQuery with
     * the session uid.
     */
    public Disposable modifyPassoword(String oldPassword, String newPassword, final HttpCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(APP_USERS_PASSWORD, "userId", getUid()))).add("oldPwd", oldPassword).add("newPwd", newPassword).asResponse(String.class).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(result -> {
            callback.onSuccess(result);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same payOrderId parameter as closeOrder but sent as a PUT form; the reply is parsed into
     * OrderCloseEntity.
     */
    public Disposable payingOrder(String orderId, final ResultCallback<OrderCloseEntity> resultCallback) {
        return getApi(RxHttp.putForm(getBaseUrl() + PUT_PAY_PAYING_ORDER)).add("payOrderId", orderId).asResponse(OrderCloseEntity.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(orderCloseEntity -> {
            resultCallback.onSuccess(orderCloseEntity);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fire-and-forget call with no callback: no schedulers are set and both handlers are empty, so
     * failures are silently dropped. channelType is the literal "ANDROID" in upper case.
     */
    public Disposable postChannelNum(String channelNumber, String userId, String deviceId) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_CHANNEL_NUM)).add("channelNumber", channelNumber).add("channelType", "ANDROID").add("userId", userId).add("deviceId", deviceId).asResponse(String.class).subscribe(s -> {
        }, (ErrorConsumer) error -> {
        });
    }

    /**
     * The account and amount strings are sent as "account" and "money". bankType is sent as
     * "type", together with the session user id.
     */
    public Disposable postDrawMoney(String draw, String amount, int bankType, final HttpCallback<String> httpCallback) {
        long userId = UserManager.getUserId();
        return getApi(RxHttp.postJson(getBaseUrl() + POST_DRAW_MONEY_V2)).add("userId", userId).add("account", draw).add("money", amount).add("type", Integer.valueOf(bankType)).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The request body is the Gson serialization of the whole WdAccountReqBody, not individual
     * fields.
     */
    public Disposable postWdAccountBind(WdAccountReqBody wdAccountReqBody, final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + WD_BANK_BIND)).setJsonBody(new Gson().toJson(wdAccountReqBody)).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same Gson-body construction as postWdAccountBind, sent to the unbind path.
     */
    public Disposable postWdAccountUnbind(WdAccountReqBody wdAccountReqBody, final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + WD_BANK_UN_BIND)).setJsonBody(new Gson().toJson(wdAccountReqBody)).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * POST JSON with payOrderId; the reply is parsed as OrderEntity.
     */
    public Disposable queryOrder(String orderId, final ResultCallback<OrderEntity> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_PAY_QUERY_ORDER)).add("payOrderId", orderId).asResponse(OrderEntity.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(orderEntity -> {
            resultCallback.onSuccess(orderEntity);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * POST JSON with no fields; the reply is parsed as WdInfoBean.
     */
    public Disposable queryWdInfo(final ResultCallback<WdInfoBean> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + UserHttpApi.USER_WD_QUERYWDINFO)).asResponse(WdInfoBean.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(wdInfoBean -> {
            resultCallback.onSuccess(wdInfoBean);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The amount is multiplied by 100 before sending, so 50 is sent as 5000. The product is an
     * int, so amounts above 21474836 wrap around. currency is fixed to "cny" and userId comes from
     * UserManager.
     */
    public Disposable recharge(String channel, int amount, String subject, String body, final ResultCallback<RechargeEntity> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_PAY_RECHARGE)).add("channelId", channel).add("amount", (amount * 100)).add("subject", subject).add("userId", UserManager.getUserId()).add("body", body).add("currency", "cny").asResponse(RechargeEntity.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(rechargeEntity -> {
            resultCallback.onSuccess(rechargeEntity);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void sendDeviceReport(DeviceEntity entityData, final ResultCallback<String> resultCallback) {
    }

    /**
     * Serializes the bean with Gson, then re-parses it as a JSONObject and posts that text as the
     * body.
     */
    public Disposable sendReportDetails(SendReportBean bean, final HttpCallback<String> callback) {
        String json = "";
        if (TextUtils.isEmpty(json)) {
            // If either step throws, the exception is only printed and the empty string is posted.
            // For example, a null bean gives Gson's "null", which JSONObject rejects.
            try {
                String beanJson = new Gson().toJson(bean);
                json = new JSONObject(beanJson).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getApi(RxHttp.postJson(getBaseUrl() + SEND_FEEDBACK_SAVE)).setJsonBody(json).asResponse(String.class).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(stringResponse -> {
            callback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Posts the code and the new pay password as JSON.
     */
    public Disposable setPayPassword(String pwd, String code, final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + WD_SET_PAY_PASSWORD_URL)).add("code", code).add("password", pwd).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same formatted unfollow URL as attentionAuthorCancel, but returns the raw string through a
     * lifecycle-bound HttpCallback.
     */
    public Disposable unFollow4H5(String anchorId, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION_CANCEL, anchorId))).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(str -> {
            httpCallback.onSuccess(str);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends code and type as GET query parameters; the reply string goes to the callback.
     */
    public Disposable unregister(String code, String type, final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + APP_USER_UNREGISTER)).add("code", code).add("type", type).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The Disposable is discarded, which the CheckResult suppression allows. The request runs
     * without any stored handle. accessType is fixed at 3, and the agent string goes as a header,
     * with the device id in the body.
     */
    @SuppressLint({"CheckResult"})
    public void upAgentCode() {
        getApi(RxHttp.postJson(getBaseUrl() + POST_AGENT_LOG)).add("accessType", 3).add("deviceId", ResourceUtils.getDeviceId()).addHeader("agent", ResourceUtils.getAgent()).asResponse(String.class).subscribe(response -> Logger.print(response + "代理访问记录:" + response), (ErrorConsumer) error -> Logger.print("代理访问记录  :" + error.getErrorMsg() + "---" + error.getErrorCode()));
    }

    /**
     * Uploads through getUpApi and getUpBaseUrl instead of the regular API helpers. The query
     * value _tt is the current time in milliseconds, so each upload URL differs. addFile places
     * the file in the form under "file" with the session uid and type.
     */
    public Disposable upFile(File file, String type, final HttpCallback<FileDataBean> callback) {
        return getUpApi(RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis())).addFile("file", file).add("uid", UserManager.getUserId()).add("type", type).asResponse(FileDataBean.class).as(RxLife.asOnMain(callback.getLifecycleOwner())).subscribe(fileDataBean -> {
            callback.onSuccess(fileDataBean);
        }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Uses getLiveBaseUrl() like getLiveDetailV2. The new notice text is sent as roomDesc in the
     * query string.
     */
    public Disposable updateAnthorNotice(String updateStr, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + MODIFY_ANTHOR_NOTICE)).add("roomDesc", updateStr).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(stringResponse -> {
            httpCallback.onSuccess(stringResponse);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parameterless GET; the reply string goes to the callback.
     */
    public Disposable updateMessageRead(final ResultCallback<String> resultCallback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_NEWS_UPDATEREAD)).asResponse(String.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(str -> {
            resultCallback.onSuccess(str);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The path gets the session user id through fillQuery. Every caller-map entry is added as a
     * further GET parameter.
     */
    public Disposable updateUserData(Map<String, String> map, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MODIFY_USER_DATA, "userId", Long.valueOf(UserManager.getUserId())))).addAll(map).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Strips one leading zero from the new mobile number, then posts mobile, code and areaNo as
     * JSON.
     */
    public Disposable updateUserDataNew(String userName, String authCode, String areaNo, final HttpCallback<String> httpCallback) {
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.postJson(getBaseUrl() + MODIFY_USER_DATA_NEW)).add("mobile", userName).add("code", authCode).add("areaNo", areaNo).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Refreshes the stored profile only when user info is already present. Nothing is returned,
     * and no scheduler or lifecycle is attached.
     */
    public void updateUserInfo() {
        if (UserManager.getUserInfo() != null) {
            getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid()))).asResponse(UserInfo.class).subscribe(userInfo -> {
                // A null reply leaves the saved profile unchanged instead of overwriting it.
                if (userInfo != null) {
                    UserManager.saveUserInfo(userInfo);
                }
            }, (ErrorConsumer) error -> {
                // Only error codes 112003 and 401 log the user out. Every other failure is ignored
                // and keeps the current session.
                if (error.getErrorCode() == 112003 || error.getErrorCode() == 401) {
                    UserManager.logout();
                }
            });
        }
    }

    /**
     * No getBaseUrl() prefix; deletes by numeric id and hands back the raw body string.
     */
    public Disposable userMessageDelete(long id, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(USER_MESSAGE_DELETE)).add("id", id).asClass(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * No getBaseUrl() prefix; the reply is parsed as an Integer.
     */
    public Disposable userMessageFindHas(final HttpCallback<Integer> httpCallback) {
        return getApi(RxHttp.get(USER_MESSAGE_FIND_HAS)).asResponse(Integer.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(integer -> {
            httpCallback.onSuccess(integer);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The int argument is sent as messageType; asClass hands back the raw body string.
     */
    public Disposable userMessageRead(int type, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(USER_MESSAGE_READ)).add("messageType", type).asClass(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends messageType under the key "type" together with userId, with no getBaseUrl() prefix.
     */
    public Disposable userMessageTypeList(int messageType, long userId, final HttpCallback<String> httpCallback) {
        return getApi(RxHttp.get(USER_MESSAGE_TYPE_LIST)).add("type", messageType).add("userId", userId).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycleOwner())).subscribe(result -> {
            httpCallback.onSuccess(result);
        }, (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Posts account, amount, bankType, pay password and code as JSON; the reply is parsed into
     * WdData.
     */
    public Disposable wdData(int bankType, String pwd, String amount, String account, String code, final ResultCallback<WdData> resultCallback) {
        return getApi(RxHttp.postJson(getBaseUrl() + WD_CASH_URL)).add("account", account).add("amount", amount).add("bankType", Integer.valueOf(bankType)).add("password", pwd).add("code", code).asResponse(WdData.class).subscribeOn(ThreadSchedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(wdData -> {
            resultCallback.onSuccess(wdData);
        }, (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
