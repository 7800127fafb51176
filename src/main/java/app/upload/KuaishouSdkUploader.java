/*
 * Reports activation and retention through the static KuaishouSdk rather than through request
 * objects. init reads channel, app name and app id. Only when all three are non-empty does it
 * build a debug-enabled KuaishouConfig, call KuaishouSdk.init and set initialized. onLaunch
 * returns early unless initialized is true, so init must succeed first. Otherwise it follows the
 * shared pattern: reportActivation on first launch, and reportRetention once on a later date. It
 * uses the PreferenceStore keys shared with every uploader in this package.
 */
package app.upload;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import util.DateUtils2;
import util.PreferenceStore;
import kuaishou.KuaishouConfig;
import kuaishou.KuaishouSdk;
import logging.Logger;

import java.util.Date;
import java.util.Map;

public class KuaishouSdkUploader implements Uploader {
    private static String TAG = "上传数据 数据回传  快手sdk TurboAgent ";
    private String appId;
    private String appName;
    /**
     * Set once init succeeds and never cleared. A later init with empty values leaves it true
     * while overwriting appId and appName.
     */
    private boolean initialized;

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {
        String channel = uploadProperties.get("channel");
        this.appName = uploadProperties.get("kuaishou_appname");
        this.appId = uploadProperties.get("kuaishou_appId_pls");
        //初始化
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(channel)) {
            Logger.warn(TAG, " 因为必传字段为空中断请求:channel=" + channel + ",appName=" + this.appName + ",appId=" + this.appId);
        } else {
            Logger.warn(TAG, " 初始化:" + "channel" + "=" + channel + ",appName=" + this.appName + ",appId=" + this.appId);
            //在Application调用初始化方法
            KuaishouConfig config = KuaishouConfig.ConfigBuilder
                    .create(application) //context 是Android ApplicationContext
                    .setAppId(appId).setAppName(appName).setChannel(channel)
                    .setDebug(true)
                    .build();
            //调用KuaishouSdk.init进行初始化
            KuaishouSdk.init(config);
            initialized = true;
        }
    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        // 快手首先对数据填充规则做出判断，必填字段为空直接中断请求
        if (!initialized || TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.warn(TAG, " 因为必传字段为空中断请求: , appId_pls='" + this.appId + "', appName='" + this.appName + "'");
            return;
        }
        if (isFirstLaunch()) {
            Logger.info(TAG, " 第一次激活 ");
            // The flag and date are stored before reportActivation, so activation is marked done
            // even if that call does not return normally.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
            //然后在激活处进行ACTIVATED 埋点, 直接使用KuaishouSdk类提供的 reportActivation() 方法.
            KuaishouSdk.reportActivation();
        } else {
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug(TAG + " 已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                if (!mIsLaunchedFirst2) {
                    Logger.info(TAG, " 次留上报  ");
                    //并在受众留存处进行Retention 埋点, 直接使用KuaishouSdk类提供的 reportRetention() 方法
                    KuaishouSdk.reportRetention();
                    // Prevents reportRetention from being called again on later launches.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
