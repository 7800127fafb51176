/*
 * Reports install events through HuichuanSdk, using local preference flags to decide when a launch
 * is reported. init reads the app name, id and channel from the config map and starts the SDK.
 * Every hook returns early if the name or id is empty, so a failed init silences the class.
 * onLaunch asks canUpload, calls the SDK, then lets reportRetention update the flags. onExit
 * reports only after a launch has passed both checks in this process. The preference keys are the
 * same ones the other uploaders read and write.
 */
package app.upload;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import util.DateUtils2;
import app.core.prefs.NetworkUtils;
import util.PreferenceStore;

import java.util.Date;
import java.util.Map;

import logging.Logger;

import huichuan.HuichuanConfigBuilder;
import huichuan.HuichuanSdk;
import huichuan.RegisterEvent;

public class HuichuanUploader implements Uploader {
    protected static String oaidKey = "UPDATA_TAG_OAID";
    private static String logTag = "上传数据 数据回传  uc 汇川 神马 GISM-LOGGER  ";

    protected static boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    /**
     * True only when the network is connected and either no launch is recorded yet, or the stored
     * day differs from today and retention is not flagged. Example: the first launch on day A
     * stores A, and a second launch on day A is refused. The first launch on day B is allowed, and
     * once reportRetention sets the flag every later day is refused.
     */
    private static boolean canUpload() {
        boolean connected = NetworkUtils.isConnected();

        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");

        boolean retainLaunch = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        if ((isFirstLaunch()
                || (!day.equals(today) && !retainLaunch)) && connected) {
            return true;
        }

        return false;
    }

    private static void saveOaid(String oaid) {
        PreferenceStore.put(oaidKey, oaid);
    }

    /**
     * Sends nothing and returns true on every path, and the caller ignores the result. The first
     * call clears the first-launch flag and stores today. That day is never rewritten, so the day
     * check always compares with the first launch day. A later call on another day sets the
     * retention flag.
     */
    private static boolean reportRetention() {
        // 第一次进入 //报激活
        if (isFirstLaunch()) {
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
            return true;
        }

        Logger.log(logTag + " 已经上报激活  ");
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        if (day.equals(today)) {
            return true;
        }
        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return true;
        }
        Logger.log(logTag + " 开始 上报留存  ");
        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
        return true;
    }

    @Override
    public void onRegister(
            Context context, String networkType, Map<String, String> event, String ascribeType) {
        // The event arguments are unused; a fixed successful registration of a fixed type is sent.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onRegisterEvent " +
                    "因为必传字段为空中断请求" + "appId='" + appId + "', appName='" + appName + "'");
            return;
        }

        Logger.info(logTag, " onRegisterEvent ");

        HuichuanSdk.onRegister(RegisterEvent.builder()
                .setSuccess(true)
                .setType("短信")
                .build());
    }

    @Override
    public void onLaunch(Context context, String networkType,
                         Map<String, String> event, String ascribeType) {

        if (!canUpload()) {
            Logger.error(logTag, " onLaunchApp 本地控制不上传");
            return;
        }

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onLaunchApp " +
                    "因为必传字段为空中断请求" + "appId='" + appId + "', appName='" + appName + "'");
            return;
        }

        // The field is static, so a launch through any instance lets onExit report in this
        // process.
        launched = true;
        Logger.info(logTag, " onLaunchApp ");
        HuichuanSdk.onLaunchApp();
        reportRetention();
    }

    private static boolean launched;

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {

        if (!launched) {
            Logger.error(logTag, " onExitApp 本地控制不上传");
            return;
        }

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onExitApp " +
                    "因为必传字段为空中断请求" + "appId='" + appId + "', appName='" + appName + "'");
            return;
        }

        Logger.info(logTag, " onExitApp ");
        HuichuanSdk.onExitApp();
    }

    /**
     * Filled only by init; while these are null, TextUtils.isEmpty treats them as empty and every
     * hook returns early.
     */
    private String appName;
    private String appId;

    @Override
    public void init(Application context, Map<String, String> event) {
        String channel = event.get("channel");
        appName = event.get("data_uc_huichuan_appname");
        appId = event.get("data_uc_huichuan_appId");

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " 因为必传字段为空中断请求 appName=" + appName + ", appId=" + appId);
            return;
        }

        Logger.info(logTag, " 初始化 " + appId);
        HuichuanSdk.prepare();

        HuichuanSdk.init(HuichuanConfigBuilder.create(context)
                .setAppId(appId)
                .setAppName(appName)
                .setChannel(channel).build());

        // The OAID arrives later through this callback and is persisted under oaidKey by saveOaid.
        HuichuanSdk.setOaidCallback(oaid -> HuichuanUploader.saveOaid(oaid));
    }
}
