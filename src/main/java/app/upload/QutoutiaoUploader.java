/*
 * Reports an activation event of type 0 and a retention event of type 6 through a
 * QutoutiaoReporter. Both depend on the first-launch, stored-day and retention preference flags
 * shared with the other uploaders. Only onLaunch does anything; init, register and exit have empty
 * bodies.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import adreport.QutoutiaoReporter;

import util.DateUtils2;
import util.PreferenceStore;

import java.util.Date;
import java.util.Map;

import logging.Logger;

import event.QutoutiaoEvent;

public class QutoutiaoUploader implements Uploader {

    @Override
    public void init(Application context, Map<String, String> event) {

    }

    @Override
    public void onRegister(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    @Override
    public void onLaunch(Context context, String networkType, Map<String, String> event, String ascribeType) {

        // A new reporter is created on each onLaunch call rather than kept in a field.
        QutoutiaoReporter sender = new QutoutiaoReporter();

        if (isFirstLaunch()) {
            Logger.log("上传数据 数据回传 趣头条 开始上报激活 ");
            QutoutiaoEvent event0 = createEvent(context, "0", event);
            sender.send(context, networkType, event0);
            // Clearing the flag after the send is what stops a second activation. The day stored
            // here is never updated, so later checks compare with it.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));

            return;
        }

        // If today matches the first-launch day, nothing is sent; a launch on any later day falls
        // through to the retention check.
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        Logger.log("上传数据 数据回传 趣头条 已经上报激活  ");
        // 今天已经上报过了
        if (day.equals(today)) {
            return;
        }
        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log("上传数据 数据回传 趣头条 开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return;
        }

        Logger.log("上传数据 数据回传 趣头条 开始 上报留存  ");

        QutoutiaoEvent event6 = createEvent(context, "6", event);
        sender.send(context, networkType, event6);
        // Setting this flag makes retention a one-time event for all later days.
        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
    }

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {

    }

    protected QutoutiaoEvent createEvent(Context context, String type, Map<String, String> event) {
        QutoutiaoEvent params = new QutoutiaoEvent();
        params.eventType = type;
        params.params = event;
        return params;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
