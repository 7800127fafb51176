/*
 * Reports register, activation and retention events through one VivoReporter. createEvent wraps
 * each one in a VivoEvent carrying the package name, the ids read in init and a single timestamped
 * data item. init must run first, because createEvent copies whatever srcId, advertiserId and
 * clientId hold at that moment, which is null if init never ran. onLaunch follows the shared
 * first-launch, stored-day and retention flags, while onRegister sends on every call.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import adreport.VivoReporter;

import util.DateUtils2;
import util.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.Logger;

import model.VivoEvent;

public class VivoUploader implements Uploader {

    private final VivoReporter sender;
    /**
     * Set only by init from the config map; a missing key leaves the field null, and that null is
     * carried into every event.
     */
    private String srcId;
    private String advertiserId;
    private String clientId;

    public VivoUploader() {
        sender = new VivoReporter();
    }

    @Override
    public void init(Application context, Map<String, String> event) {
        srcId = event.get("data_vivo_srcid");
        advertiserId = event.get("data_vivo_advertiserid");
        clientId = event.get("data_vivo_clientid");
    }

    @Override
    public void onRegister(Context context, String networkType,
                           Map<String, String> event, String ascribeType) {


        Logger.log("上传数据 数据回传 vivo " + "开始上报注册");
        // Unconditional: each register call sends a REGISTER event, and no flag is stored.
        VivoEvent registerEvent = createEvent(context, "REGISTER", event);
        sender.send(context, networkType, registerEvent);

    }

    @Override
    public void onLaunch(Context context, String networkType, Map<String, String> event, String ascribeType) {
        if (this.isFirstLaunch()) {
            Logger.log("上传数据 数据回传 vivo " + "开始上报激活 ");
            VivoEvent launchEvent = createEvent(context, "ACTIVATION", event);
            sender.send(context, networkType, launchEvent);

            // Written after the send; these shared keys stop later launches from sending
            // ACTIVATION again and fix the day used by the check below.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));

            return;
        }

        // Example: the first launch on day A stores A, and a relaunch on day A returns here. The
        // first launch on day B sends RETENTION_1 and sets the flag, and all later launches return
        // at the retained check.
        String today = DateUtils2.format(new Date());
        String day = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
        Logger.log("上传数据 数据回传 vivo 已经上报激活  ");

        // 今天已经上报过了
        if (day.equals(today)) {
            return;
        }
        boolean retained = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        Logger.log("上传数据 数据回传 vivo 开始上报留存 需要判断 留存有没有上报过  " + retained);
        // 留存有没有上报过
        if (retained) {
            return;
        }
        Logger.log("上传数据 数据回传 vivo 开始 上报留存  ");

        VivoEvent eventMap = createEvent(context, "RETENTION_1", event);
        sender.send(context, networkType, eventMap);

        PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
    }


    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {

    }

    /**
     * Builds a fresh event on each call, with the same data list shape every time: one item.
     */
    protected VivoEvent createEvent(Context context, String type, Map<String, String> event) {
        VivoEvent params = new VivoEvent();
        params.setAppPackageName(context.getPackageName());
        params.setSource("APP");
        params.setSrcId(srcId);
        params.setAdvertiserId(advertiserId);
        params.setClientId(clientId);
        List<VivoEvent.VivoEventItem> data = new ArrayList<>();

        VivoEvent.VivoEventItem dataItem = new VivoEvent.VivoEventItem();
        dataItem.setEventType(type);
        // The event time is the current epoch time in milliseconds as a decimal string, taken when
        // the event is built.
        dataItem.setEventTime(String.valueOf(System.currentTimeMillis()));
        // The user id type is fixed, and no user id value is set on the item here.
        dataItem.setUserIdType("oaid_md5");
        data.add(dataItem);

        params.setData(data);
        // The caller's map goes in as extra by reference.
        params.setExtra(event);

        return params;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
