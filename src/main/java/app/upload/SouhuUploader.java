/*
 * Sends typed events through one SohuReporter created in the constructor. Each register call sends
 * type 1002, the first recorded launch sends type 1001, and the first launch on a later day sends
 * type 1003. Launch state lives in preference flags shared with the other uploaders. Register
 * keeps no state, so repeated register calls each send.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import adreport.SohuReporter;

import util.DateUtils2;
import util.PreferenceStore;

import java.util.Date;
import java.util.Map;

import logging.Logger;

import event.SouhuEvent;

public class SouhuUploader implements Uploader {
    private final SohuReporter sender;

    public SouhuUploader() {
        sender = new SohuReporter();
    }

    @Override
    public void init(Application context, Map<String, String> event) {

    }

    @Override
    public void onRegister(Context context, String networkType,
                           Map<String, String> event, String ascribeType) {

        // No flag guards this send, and networkType is passed through while ascribeType is unused.
        SouhuEvent keepEvent = createEvent("1002", event);
        sender.send(context, networkType, keepEvent);
    }

    @Override
    public void onLaunch(Context context, String networkType,
                         Map<String, String> event, String ascribeType) {

        if (this.isFirstLaunch()) {
            Logger.log("上传数据 数据回传 souhu 开始上报激活 ");
            SouhuEvent launchEvent = createEvent("1001", event);
            sender.send(context, networkType, launchEvent);

            // These keys are shared, so whichever uploader handles the first launch first clears
            // the flag for the rest.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
            return;
        }
        // Both days are formatted by DateUtils2, so equality means the same formatted day as the
        // first launch.
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        Logger.log("上传数据 数据回传 souhu 已经上报激活  ");
        // 今天已经上报过了
        if (day.equals(today)) {
            return;
        }

        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log("上传数据 数据回传 souhu 开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return;
        }

        Logger.log("上传数据 数据回传 souhu 开始 上报留存  ");
        SouhuEvent keeping = createEvent("1003", event);
        sender.send(context, networkType, keeping);
        // Written after the send, so retention goes out at most once per install of these flags.
        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);

    }

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    /**
     * Wraps the type and the caller's map, held by reference, in a new SouhuEvent.
     */
    protected SouhuEvent createEvent(String type, Map<String, String> event) {
        SouhuEvent params = new SouhuEvent();
        params.eventType = type;
        params.params = event;
        return params;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
