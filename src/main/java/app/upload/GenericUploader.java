/*
 * Reports activation and retention events through AiyiqiReporter from onLaunch, and does nothing
 * in init, onRegister or onExit. A request carries only a numeric event code and the caller's
 * property map. The first launch sends code "0", and a launch on a later date than activation
 * sends code "3" once. State is kept in PreferenceStore under SP_IS_LAUNCHED_FIRST,
 * SP_IS_OPEN_TODAY and SP_IS_LAUNCHED_FIRST2, keys shared with every uploader in this package.
 */
package app.upload;

import adreport.AiyiqiReporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import event.GenericRequest;

import java.util.Date;
import java.util.Map;

/**
 * 数据上传SDK化 爱奇艺
 */
public class GenericUploader implements Uploader {

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {

    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

        AiyiqiReporter aiyiqiReporter = new AiyiqiReporter();
        // The flag defaults to true, so a fresh install with no stored value takes this branch.
        if (isFirstLaunch()) {
            // 第一次上报激活数据
            Logger.debug("上传数据 数据回传 爱奇艺 开始上报激活 ");
            aiyiqiReporter.report(context,macAddress, buildRequest(context, "0",uploadProperties));
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            // Records the activation date. The else branch compares against it but never rewrites
            // it.
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
        } else {
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 爱奇艺 已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 爱奇艺 开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                if (!mIsLaunchedFirst2) {
                    Logger.debug("上传数据 数据回传 爱奇艺 开始 上报留存  ");
                    aiyiqiReporter.report(context,macAddress, buildRequest(context, "3",uploadProperties));
                    // After this, every later launch skips the retention report until the stored
                    // flag is reset.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    /**
     * Builds a fresh request for each report, with no credentials.
     */
    protected GenericRequest buildRequest(Context context, String type, Map<String, String> uploadProperties) {
        GenericRequest request = new GenericRequest();
        request.eventType = type;

        request.params = uploadProperties;
        return request;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
