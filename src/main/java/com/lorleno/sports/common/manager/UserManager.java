package com.lorleno.sports.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.UserAnchor;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.baselib.utils.ResourceUtils;

/**
 * The signed-in user and the session. The user (as JSON) and the phone number are kept in the
 * preferences file "user_manager", the token under "token" in the file "userinfo" that
 * app.core.prefs.UserInfoStore reads; wealth and anchor data live only while the process runs.
 * No user means signed out.
 */
public class UserManager {

    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user_info";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_SESSION = "session_key";
    private static final String KEY_INVITE_URL = "invite_url";

    private static UserInfo userInfo;
    private static boolean loaded;
    private static UserWealth userWealth;
    private static UserAnchor userAnchor;
    private static boolean logoutHandled;

    private static SharedPreferences tokenPrefs() {
        return ResourceUtils.getAppContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return ResourceUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getUserInfo() {
        if (!loaded) {
            loaded = true;
            String json = prefs().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = new Gson().fromJson(json, UserInfo.class);
                } catch (Exception e) {
                    userInfo = null;
                }
            }
        }
        return userInfo;
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    /** Stores the user; null signs out. A token on the user is kept as the session token. */
    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        loaded = true;
        if (info == null) {
            prefs().edit().remove(KEY_USER).apply();
            return;
        }
        prefs().edit().putString(KEY_USER, new Gson().toJson(info)).apply();
        if (!TextUtils.isEmpty(info.getToken())) {
            setToken(info.getToken());
        }
    }

    public static void saveUserInfo(UserInfo info) {
        setUserInfo(info);
    }

    public static void setUser(UserInfo info) {
        setUserInfo(info);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** Signed in without a session token. */
    public static boolean isVisitor() {
        return getUserInfo() != null && TextUtils.isEmpty(getToken());
    }

    public static long getUserId() {
        UserInfo info = getUserInfo();
        return info == null || info.getUid() == null ? 0L : info.getUid();
    }

    public static long getUid() {
        return getUserId();
    }

    public static long getCurrentUserId() {
        return getUserId();
    }

    public static String getToken() {
        String token = tokenPrefs().getString("token", "");
        if (TextUtils.isEmpty(token) && getUserInfo() != null) {
            token = getUserInfo().getToken();
        }
        return token == null ? "" : token;
    }

    public static void setToken(String token) {
        tokenPrefs().edit().putString("token", token == null ? "" : token).commit();
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    /** The phone number given at sign-in, or the user's mobile. */
    public static String getPhone() {
        String phone = prefs().getString(KEY_PHONE, "");
        if (TextUtils.isEmpty(phone) && getUserInfo() != null) {
            phone = getUserInfo().getMobile();
        }
        return phone == null ? "" : phone;
    }

    public static void savePhone(String phone) {
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    public static String getAreaNo() {
        UserInfo info = getUserInfo();
        return info == null || info.getAreaNo() == null ? "" : info.getAreaNo();
    }

    public static String getAreaCode() {
        return getAreaNo();
    }

    public static UserWealth getWealth() {
        return userWealth;
    }

    public static UserWealth getUserWealth() {
        return userWealth;
    }

    public static void setUserWealth(UserWealth wealth) {
        userWealth = wealth;
    }

    public static UserAnchor getAnchor() {
        return userAnchor;
    }

    public static void setUserAnchor(UserAnchor anchor) {
        userAnchor = anchor;
    }

    public static void setSessionKey(String key) {
        prefs().edit().putString(KEY_SESSION, key).apply();
    }

    public static void setInviteUrl(String url) {
        prefs().edit().putString(KEY_INVITE_URL, url).apply();
    }

    /** Whether the current forced logout was already acted on; a new sign-in resets it. */
    public static boolean isLogoutHandled() {
        return logoutHandled;
    }

    public static void setLogoutHandled(boolean handled) {
        logoutHandled = handled;
    }

    public static void setLoggingOut(boolean loggingOut) {
        logoutHandled = loggingOut;
    }

    public static String getAppId() {
        return ResourceUtils.getDefaultAppId();
    }

    public static String getDeviceId() {
        return ResourceUtils.getDeviceId();
    }

    public static String getChannel() {
        return ResourceUtils.getChannel();
    }

    /** Drops the session: token and session key. */
    public static void clearSession() {
        setToken("");
        prefs().edit().remove(KEY_SESSION).apply();
    }

    /** Signs out: user, session, wealth and anchor data. */
    public static void clearUserInfo() {
        setUserInfo(null);
        clearSession();
        userWealth = null;
        userAnchor = null;
    }

    public static void clearLoginInfo() {
        clearUserInfo();
    }

    public static void clearLoginState() {
        clearUserInfo();
    }

    public static void clear() {
        clearUserInfo();
    }

    public static void logout() {
        clearUserInfo();
    }
}
