/*
 * Reports app events through BaiduReporter. onRegister sends a register event. onLaunch sends a
 * one-time activate event, or on a later date a one-time retain_1day event. init must run first
 * because buildRequest stamps every request with the akey read there. Launch state lives in
 * PreferenceStore under SP_IS_LAUNCHED_FIRST, SP_IS_OPEN_TODAY and SP_IS_LAUNCHED_FIRST2, the same
 * keys every uploader in this package reads and writes.
 */
package app.upload;

import adreport.BaiduReporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import event.BaiduRequest;

import java.util.Date;
import java.util.Map;

public class BaiduUploader implements Uploader {
    private final BaiduReporter sdk = new BaiduReporter();
    private String akey;

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {
        // Stays null if the map lacks this key, and every later request then carries a null akey.
        akey = uploadProperties.get("data_baidu_akey");
    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        BaiduReporter baiduSdk = new BaiduReporter();
        Logger.debug("上传数据 数据回传 百度 开始上报注册 ");
        baiduSdk.report(context,macAddress, buildRequest(context, "register",uploadProperties));
    }

    @Override
    public void onLaunch(Context context,String macAddress, Map<String, String> uploadProperties, String callback) {
        if (isFirstLaunch()) {
            // 第一次上报激活数据
            Logger.debug("上传数据 数据回传 百度 开始上报激活 ");
            BaiduRequest request = buildRequest(context, "activate",uploadProperties);
            sdk.report(context,macAddress, request);
            // Clearing the flag ends the activation branch for later launches. The stored date
            // lets the next launch tell the same day from a later one.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
        } else {
            // SP_IS_OPEN_TODAY is written only on activation, so it keeps the activation date.
            // Activating on day one and relaunching that day gives equal strings, so nothing is
            // sent. Relaunching on day two gives different strings and leads to the retention
            // check.
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 百度 已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 百度 开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                if (!mIsLaunchedFirst2) {
                    Logger.debug("上传数据 数据回传 百度 开始 上报留存  ");
                    BaiduRequest request = buildRequest(context, "retain_1day",uploadProperties);
                    sdk.report(context,macAddress, request);
                    // Set after the first retention report so that later launches skip it.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2",true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
    }

    /**
     * Uses the event type from the caller and the property map of the current call, plus the akey
     * stored by init.
     */
    protected BaiduRequest buildRequest(Context context, String type, Map<String, String> uploadProperties) {
        BaiduRequest request = new BaiduRequest();
        request.actionType = type;
        request.params = uploadProperties;
        request.akey = akey;

        return request;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
