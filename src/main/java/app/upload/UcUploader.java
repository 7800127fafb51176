/*
 * Sends typed UcEvent objects through a HuichuanReporter. Each register call sends type 27, the
 * first recorded launch sends type 1, and type 1001 is sent once on a later day. The launch path
 * shares its three preference flags with the other uploaders, while init and onExit do nothing.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import adreport.HuichuanReporter;

import util.DateUtils2;
import util.PreferenceStore;

import java.util.Date;
import java.util.Map;

import logging.Logger;

import event.UcEvent;

public class UcUploader implements Uploader {

    /**
     * Used only by onLaunch; onRegister builds its own reporter instead.
     */
    HuichuanReporter sender = new HuichuanReporter();

    /**
     * Static, so events can be built without an instance; the map is stored by reference, not
     * copied.
     */
    public static UcEvent createEvent(String type, Map<String, String> event) {
        UcEvent params = new UcEvent();
        params.params = event;
        params.eventType = type;
        return params;
    }

    @Override
    public void onRegister(Context context, String networkType,
                           Map<String, String> event, String ascribeType) {

        // This local shadows the field, so each register call sends through a fresh reporter.
        HuichuanReporter sender = new HuichuanReporter();

        Logger.log("上传数据 数据回传  uc 汇川 神马 GISM-LOGGER   " + "开始上报注册 ");
        sender.send(context, networkType, createEvent("27", event));
    }

    @Override
    public void onLaunch(Context context, String networkType,
                         Map<String, String> event, String ascribeType) {
        // 第一次进入 //报激活
        if (this.isFirstLaunch()) {
            Logger.log("上传数据 数据回传  uc 汇川 神马 GISM-LOGGER   " + "开始上报激活 ");
            UcEvent launchEvent = UcUploader.createEvent("1", event);
            sender.send(context, networkType, launchEvent);
            // Written after the send, these mark activation as done and fix the day that later
            // launches are compared with.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
            return;
        }

        Logger.log("上传数据 数据回传  uc 汇川 神马 GISM-LOGGER   " + "已经上报激活  ");
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        // A relaunch on the first-launch day stops here without reaching the retention check.
        if (day.equals(today)) {
            return;
        }
        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log("上传数据 数据回传  uc 汇川 神马 GISM-LOGGER   " + "开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return;
        }
        Logger.log("上传数据 数据回传  uc 汇川 神马 GISM-LOGGER   " + "开始 上报留存  ");
        UcEvent eventMap = UcUploader.createEvent("1001", event);
        sender.send(context, networkType, eventMap);
        // After this flag is set, every later launch returns at the retained check.
        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
    }

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    @Override
    public void init(Application context, Map<String, String> event) {

    }
}
