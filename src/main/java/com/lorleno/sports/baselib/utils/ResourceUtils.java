package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lorleno.sports.common.manager.UserManager;

import build.AppBuildConfig;

/**
 * App-wide access to the application context, its resources, the build's identity (version,
 * channel, flavour, ids given as manifest meta-data) and a few context-bound actions.
 */
public class ResourceUtils {

    private static final ResourceUtils INSTANCE = new ResourceUtils();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Id of the app's default MMKV store. */
    public final String DEFAULT_MMKV_NAME = "app_default_mmkv";

    public static ResourceUtils getInstance() {
        return INSTANCE;
    }

    private static Application application;

    /** The running Application, as the framework's current-application call reports it. */
    public static synchronized Context getAppContext() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return application;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Application getApplication() {
        return (Application) getAppContext();
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static float getDimension(int resId) {
        return getAppContext().getResources().getDimension(resId);
    }

    /** The dimension in whole pixels. */
    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getAppContext().getResources().getDimensionPixelSize(resId);
    }

    /** A dimension resource in pixels. */
    public static float dpToPx(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getAppName() {
        Context context = getAppContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** A string meta-data value of the application from the manifest, or "" when absent. */
    private static String metaData(String key) {
        try {
            Context context = getAppContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    /** Build flavour, "F" followed by the flavour id. */
    public static String getAppFlavor() {
        return "F" + AppBuildConfig.FLAVOR_ID;
    }

    /** Distribution channel (meta-data CHANNEL), or the flavour when none is given. */
    public static String getChannel() {
        String channel = metaData("CHANNEL");
        return TextUtils.isEmpty(channel) ? getAppFlavor() : channel;
    }

    public static String getDefaultAppId() {
        return metaData("APP_ID");
    }

    public static String getKey() {
        return metaData("APP_KEY");
    }

    /** Build time from meta-data CURRENT_TIME ("_" removed), after a space or on a new line. */
    public static String formatBuildTime(boolean newLine, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return (newLine ? "\n" : " ") + time.replace("_", "");
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "Android " + Build.VERSION.RELEASE : agent;
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return DeviceIDGetTools.getDeviceId();
    }

    public static long getUserId() {
        return UserManager.getUserId();
    }

    /** The signed-in user's id as text, "" when signed out. */
    public static String getUid() {
        return UserManager.isLogin() ? String.valueOf(UserManager.getUserId()) : "";
    }

    /** The id a signed-out device goes by. */
    public static String getDefaultUid() {
        return getDeviceId();
    }

    public static <T extends ViewModel> T getViewModel(Object owner, Class<T> cls) {
        return new ViewModelProvider((ViewModelStoreOwner) owner).get(cls);
    }

    public static void startActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void copyText(String text) {
        ClipboardManager manager = (ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** Opens the link in the in-app web page. */
    public static void openWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The in-app web page, started by name as WebActivity.launchWebActivity does.
            Intent intent = new Intent().setClassName(getAppContext(), "com.lorleno.sports.baselib.web.WebActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("KEY_WEB_URL", url);
            intent.putExtra("KEY_WEB_TITLE", "");
            intent.putExtra("KEY_WEB_BACK", true);
            intent.putExtra("KEY_WEB_SWIPE_BACK", false);
            intent.putExtra("KEY_WEB_SHOW_BACK", true);
            intent.putExtra("SPORT_TYPE", 0);
            getAppContext().startActivity(intent);
        }
    }

    public static void openLink(String url) {
        openWebView(url);
    }

    /** Opens the link in the device's browser. */
    public static void openExternalLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Finishes every open screen and ends the process. */
    public static void exitApp() {
        ActivityStack.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
