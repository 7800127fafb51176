/*
 * Reports events through HuaweiReporter. init keeps the whole property map, and buildRequest reads
 * appid, clientId and clientSecret from that stored map. onRegister sends type "7". onLaunch sends
 * type "1" on first launch, and type "3" once on a later date than activation. Launch state uses
 * the PreferenceStore keys shared by every uploader in this package.
 */
package app.upload;

import adreport.HuaweiReporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import model.HuaweiRequest;

import java.util.Date;
import java.util.Map;

public class HuaweiUploader implements Uploader {


    /**
     * Holds init's map. If init has not run it is null, and buildRequest throws
     * NullPointerException on its first get.
     */
    private Map<String ,String> config;
    @Override
    public void init(Application application, Map<String, String> uploadProperties) {
        this.config = uploadProperties;
    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        HuaweiReporter reporter = new HuaweiReporter();
        Logger.debug("上传数据 数据回传 华为  开始上报注册 ");
        // Sent on every call; no flag limits how often registration is reported.
        reporter.report(context, macAddress, buildRequest("7",uploadProperties));
    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        HuaweiReporter reporter = new HuaweiReporter();
        if (isFirstLaunch()) {
            // 第一次上报激活数据
            Logger.debug("上传数据 数据回传 华为  开始上报激活 ");
            reporter.report(context, macAddress, buildRequest("1",uploadProperties));
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            // Stores the activation date, which the else branch compares against on every later
            // launch.
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
        } else {
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 华为  已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 华为  开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                if (!mIsLaunchedFirst2) {
                    Logger.debug("上传数据 数据回传 华为  开始 上报留存  ");
                    reporter.report(context, macAddress, buildRequest("3",uploadProperties));
                    // Once true, this branch never reports again for the stored state.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    /**
     * Credentials come from the stored init map, while params comes from the current call's map,
     * so the two maps may differ.
     */
    protected HuaweiRequest buildRequest(String type, Map<String, String> uploadProperties) {
        HuaweiRequest request = new HuaweiRequest();

        request.appId = config.get("data_huawei_appid");
        request.clientId = config.get("data_huawei_clientId");
        request.clientSecret = config.get("data_huawei_clientSecret");
        request.type = type;
        request.params = uploadProperties;
        return request;
    }
    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
