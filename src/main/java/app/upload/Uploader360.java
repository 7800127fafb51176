/*
 * Reports events through Cn360Reporter. A register event is sent on every onRegister call with
 * type "1". onLaunch sends activation type "9" once, and on a later date than activation it sends
 * retention type "15" once. Launch calls use the shared sdk field, while onRegister creates its
 * own reporter. The flags and the activation date are the PreferenceStore keys shared with every
 * uploader in this package, so activation by another uploader also affects this one.
 */
package app.upload;

import adreport.Cn360Reporter;
import android.app.Application;
import android.content.Context;
import util.DateUtils2;
import util.PreferenceStore;
import logging.Logger;
import model.Cn360Request;

import java.util.Date;
import java.util.Map;

public class Uploader360 implements Uploader{
    /**
     * Created with the uploader and reused by each onLaunch report.
     */
    private final Cn360Reporter sdk = new Cn360Reporter();

    @Override
    public void init(Application application, Map<String, String> uploadProperties) {

    }

    @Override
    public void onRegister(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        // 360开启注册上报
        Cn360Reporter cn360Reporter = new Cn360Reporter();
        Logger.debug("上传数据 数据回传 360点睛 开始上报注册 ");
        cn360Reporter.report(context,macAddress, buildRequest(context, "1",uploadProperties));
    }

    @Override
    public void onLaunch(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {
        // SP_IS_LAUNCHED_FIRST defaults to true, so the first launch reports type "9", then stores
        // false and today's date.
        if (isFirstLaunch()) {
            // 第一次上报激活数据
            Logger.debug("上传数据 数据回传 360点睛 开始上报激活 ");
            Cn360Request request = buildRequest(context, "9",uploadProperties);
            sdk.report(context,macAddress, request);
            PreferenceStore.put("SP_IS_LAUNCHED_FIRST", false);
            PreferenceStore.put("SP_IS_OPEN_TODAY", DateUtils2.format(new Date()));
        } else {
            String today = DateUtils2.format(new Date());
            String spToday = PreferenceStore.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 360点睛 已经上报激活  ");
            //sp不等于今天，才会需要判断用哪一个上报 有没有上报留存
            if (!spToday.equals(today)) {
                // 是否上报留存
                boolean mIsLaunchedFirst2 = PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 360点睛 开始上报留存 需要判断 留存有没有上报过  " + mIsLaunchedFirst2);
                if (!mIsLaunchedFirst2) {
                    Logger.debug("上传数据 数据回传 360点睛 开始 上报留存  ");
                    Cn360Request cn360Request = buildRequest(context, "15",uploadProperties);
                    sdk.report(context,macAddress, cn360Request);
                    // Ensures type "15" is sent only on the first qualifying launch.
                    PreferenceStore.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void onExit(Context context, String macAddress, Map<String, String> uploadProperties, String callback) {

    }

    /**
     * Static: the request holds only the type string and the caller's map.
     */
    protected static Cn360Request buildRequest(Context context, String type, Map<String, String> uploadProperties) {
        Cn360Request request = new Cn360Request();
        request.eventType = type;
        request.params = uploadProperties;
        return request;
    }
    protected boolean isFirstLaunch() {
        return PreferenceStore.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
