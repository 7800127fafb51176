/*
 * Reports events through KuaishouReporter with a numeric action code and the caller's property
 * map; init and onExit do nothing. onRegister sends "2". onLaunch sends "1" on first launch, then
 * "7" once on a later date than activation. State is kept under the PreferenceStore keys shared
 * with every uploader in this package.
 */
package app.upload;

import adreport.KuaishouReporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import model.KuaishouApiRequest;

import java.util.Date;
import java.util.Map;

public class KuaishouApiUploader implements Uploader {
    /**
     * Logs use two forms: debug calls prefix the message with TAG, and info calls pass TAG as a
     * separate argument.
     */
    private static String TAG = "上传数据 数据回传  快手 Api ";

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {

    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        Logger.debug(TAG + " 开始上报注册 ");
        KuaishouReporter reporter = new KuaishouReporter();
        reporter.report(context,macAddress, buildRequest(context, "2",uploadProperties));
    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        KuaishouReporter reporter = new KuaishouReporter();
        // Unlike the other uploaders, this one writes both preference values before calling
        // report.
        if (isFirstLaunch()) {
            Logger.info(TAG, " 第一次激活 ");
            // Written before the report, so the flag is already cleared even if report does not
            // return normally.
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
            reporter.report(context,macAddress, buildRequest(context, "1",uploadProperties));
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
                    reporter.report(context,macAddress, buildRequest(context, "7",uploadProperties));
                    // Stops later launches from sending "7" again.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    /**
     * Static and stateless: the request holds only the action code and the map passed in.
     */
    protected static KuaishouApiRequest buildRequest(Context context, String type, Map<String, String> uploadProperties) {
        KuaishouApiRequest request = new KuaishouApiRequest();
        request.actType = type;
        request.params = uploadProperties;

        return request;
    }

    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
