/*
 * Reports activation and retention events through one OppoSender that is created in the
 * constructor and kept for the instance. onLaunch sends type 1 on the first recorded launch, and
 * type 4 once on the first launch that falls on another day. It uses the same preference flags as
 * the other uploaders. Register, exit and init do nothing.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import adreport.OppoSender;

import util.DateUtils2;
import util.PreferenceStore;

import java.util.Date;
import java.util.Map;

import logging.Logger;

import event.OppoEvent;

public class OppoUploader implements Uploader {

    private final OppoSender sender;

    public OppoUploader() {
        sender = new OppoSender();
    }


    @Override
    public void onRegister(Context context, String networkType,
                           Map<String, String> event, String ascribeType) {
    }

    @Override
    public void onLaunch(Context context, String networkType,
                         Map<String, String> event, String ascribeType) {

        // 第一次进入
        if (OppoUploader.this.isFirstLaunch()) {
            Logger.log("上传数据 数据回传 oppo 开始上报激活 ");
            OppoEvent launchEvent = OppoUploader.this.createEvent(context, "1", event);
            sender.send(context, networkType, launchEvent);
            // The flags are written only after send returns, so if send throws, the next launch is
            // still treated as the first.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));

            return;
        }

        // The stored day is written only on the first launch, so this compares today with that
        // day. A relaunch on the same day returns here.
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        Logger.log("上传数据 数据回传 oppo 已经上报激活  ");

        // 今天已经上报过了
        if (day.equals(today)) {
            return;
        }

        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log("上传数据 数据回传 oppo 开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return;
        }

        Logger.log("上传数据 数据回传 oppo 开始 上报留存  ");

        // Retention is sent at most once; the flag set right after it makes every later launch
        // return at the retained check.
        OppoEvent event2day = OppoUploader.this.createEvent(context, "4", event);
        sender.send(context, networkType, event2day);
        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
    }

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event,
                       String ascribeType) {
    }

    /**
     * context is unused; the caller's map is assigned to params by reference, not copied.
     */
    protected OppoEvent createEvent(Context context, String type, Map<String, String> event) {
        OppoEvent oppoEvent = new OppoEvent();
        oppoEvent.type = type;
        oppoEvent.params = event;
        return oppoEvent;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    @Override
    public void init(Application context, Map<String, String> event) {

    }
}
