/*
 * Sends a YoukuEvent as a GET request to the server's report endpoint, with hashed and encoded
 * IMEI values, OAID, IP, user agent, package and app version. report uses the OAID cached under
 * BaseReporter.oaidKey, or waits for fetchOaid when it is empty, then calls uploadReport. The
 * event's params go out as headers. Success and failure are only logged through the static
 * handlers.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.AppInfo;
import util.DeviceInfo;
import util.Md5Util;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import app.network.ErrorInfo;

import event.YoukuEvent;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * 优酷上报
 */
public class YoukuReporter extends BaseReporter {

    private static final String youkuReportUrl = CipherConfig.cipherKey + "-support/anonymous/youku/report";
    /**
     * Static, so it is shared by all instances and by the static log handlers.
     */
    private static String logTag = "上传数据 数据回传 优酷 api";


    private static void reportSuccess(YoukuEvent youkuEvent, String result) throws Exception {
        Logger.debug(logTag, "请求成功  event_type:" + youkuEvent.eventType + ", result: " + result);
    }

    private static void reportFailure(YoukuEvent youkuEvent, ErrorInfo errorInfo) throws Exception {
        Logger.debug(logTag, "请求失败   event_type:" + youkuEvent.eventType + ", error msg:" + errorInfo.getErrorMsg() + ",  error code:" + errorInfo.getErrorCode());
    }

    @SuppressLint("CheckResult")
    private void uploadReport(Context context, String host, String oaid, YoukuEvent youkuEvent) {

        // The IMEI is read again on every upload; only the OAID is cached.
        String imei = DeviceInfo.getImei(0, context);

        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "uniqueId : " + imei);

        // Hashed from the uppercase IMEI and used only for uid after DeviceInfo.encode, while the
        // imei field hashes the lowercase IMEI. Both are omitted when the IMEI is empty.
        String imeiMd5 = Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toUpperCase());

        // The channel field carries the package name, not a channel name, and timestamp is a
        // millisecond long taken at upload time.
        RxHttp rxHttp = addParams(RxHttp.get(host + youkuReportUrl), youkuEvent.params)
                .add("imei", Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("uid", DeviceInfo.encode(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("event_type", youkuEvent.eventType)
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("os", "1")
                .add("timestamp", System.currentTimeMillis())
                .add("ua", DeviceInfo.getUserAgent())
                .add("channel", context.getPackageName())
                .add("version", AppInfo.getVersionName(context));

        // Outcomes are logged only; the subscription is not retained.
        rxHttp.asResponse(String.class)
                .subscribe(
                        (String s) -> reportSuccess(youkuEvent, s),
                        (ErrorCallback) errorInfo -> reportFailure(youkuEvent, errorInfo)
                );
    }

    public void report(Context context, String host, YoukuEvent youkuEvent) {
        Logger.debug(logTag, "对象信息 ===>>>  " + youkuEvent);
        String oaid = PreferenceStore.getString(oaidKey, "");

        // If fetchOaid never produces a non-empty OAID, its callback is not invoked and the event
        // is not reported.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String oaid) {
                    Logger.debug(logTag, "UserId: " + oaid);
                    uploadReport(context, host, oaid, youkuEvent);
                }
            });
        } else {
            //上传
            uploadReport(context, host, oaid, youkuEvent);
        }
    }
}
