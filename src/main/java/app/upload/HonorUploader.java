/*
 * Reports events through HonorReporter with a certificate that init reads from the property map.
 * init must run before the other calls, or requests carry a null certificate. onRegister sends
 * code "10002". onLaunch sends activation code "10001" once, and on a later date than activation
 * it sends retention code "10003" once. The first-launch and retention flags are the
 * PreferenceStore keys shared with every uploader in this package, so whichever uploader runs
 * first on a launch consumes them.
 */
package app.upload;

import adreport.HonorReporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import model.HonorRequest;

import java.util.Date;
import java.util.Map;

public class HonorUploader implements Uploader {
    /**
     * Set only by init and copied into every request.
     */
    private String certificate;

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {
        certificate = uploadProperties.get("data_rongyao_honor_certificate");
        // Writes the certificate value into the debug log.
        Logger.debug("上传数据 数据回传 荣耀 honor  初始化：" + certificate);
    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        HonorReporter reporter = new HonorReporter();
        Logger.debug("上传数据 数据回传 荣耀 honor  开始上报注册 ");
        reporter.report(context,macAddress, buildRequest(context, "10002",uploadProperties));
    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

        HonorReporter reporter = new HonorReporter();
        // SP_IS_LAUNCHED_FIRST defaults to true, so the first launch reports activation, then
        // stores false and today's date.
        if (isFirstLaunch()) {
            // 第一次上报激活数据
            Logger.debug("上传数据 数据回传 荣耀 honor  开始上报激活 ");
            reporter.report(context,macAddress, buildRequest(context, "10001",uploadProperties));
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
        } else {
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 荣耀 honor  已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 荣耀 honor  开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                // SP_IS_LAUNCHED_FIRST2 defaults to false, so retention is reported on the first
                // later-day launch only.
                if (!mIsLaunchedFirst2) {
                    Logger.debug("上传数据 数据回传 荣耀 honor  开始 上报留存  ");
                    reporter.report(context,macAddress, buildRequest(context, "10003",uploadProperties));
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    /**
     * The code is passed as a string, and params is the map of the current call, not the one given
     * to init.
     */
    protected HonorRequest buildRequest(Context context, String type, Map<String, String> uploadProperties) {
        HonorRequest request = new HonorRequest();
        request.certificate = certificate;
        request.actType = type;
        request.params = uploadProperties;
        return request;
    }
    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
