/*
 * Sends a YoudaoEvent as a JSON POST to the server's report endpoint, with an uppercase-hashed
 * Android ID, an encoded IMEI hash, OAID, client IP, package and a string timestamp. report
 * requires a non-empty event type, then uses the OAID cached under BaseReporter.oaidKey or waits
 * for fetchOaid. After that it calls uploadReport, which copies the event's params into headers
 * and only logs the response.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import app.network.ErrorInfo;

import event.YoudaoEvent;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * 上报
 */
public class YoudaoReporter extends BaseReporter {

    /**
     * Static, so it is shared by every instance and used by the static log handlers.
     */
    private static String logTag = "上传数据 数据回传  youdao 有道   ";
    private static final String youdaoReportUrl = CipherConfig.cipherKey + "-support/anonymous/youdaoSystem/report";

    private static void reportSuccess(YoudaoEvent youdaoEvent, String result) throws Exception {
        Logger.debug(logTag, "请求成功   " + youdaoEvent.eventType + result);
    }

    private static void reportFailure(YoudaoEvent youdaoEvent, ErrorInfo errorInfo) throws Exception  {
        Logger.debug(logTag, "请求失败   " + youdaoEvent.eventType + errorInfo.getErrorMsg() + "  " + errorInfo.getErrorCode());
    }


    /**
     * 上传数据
     */
    @SuppressLint("CheckResult")
    private void uploadReport(Context context, String host, String oaid, YoudaoEvent youdaoEvent) {
        // The identifiers are read again for every upload.
        String imei = DeviceInfo.getImei(0, context);

        String androidId = DeviceInfo.getAndroidId(context);
        // An empty Android ID is sent as an empty string; otherwise it is sent as the uppercase
        // form of its MD5 string.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        } else {
            androidId = Md5Util.md5(androidId).toUpperCase();
        }

        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "uniqueId : " + imei);

        // Here the IMEI is hashed as returned and the hash is then uppercased, the reverse of the
        // reporters that uppercase the IMEI before hashing. An empty IMEI gives an empty string.
        String imeiMd5 = TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei).toUpperCase();

        // androidId and clientIp are always sent, while imeiMd5, oaId and pkg are added only when
        // non-empty. The timestamp is converted to a string, e.g. 1700000000000 becomes
        // "1700000000000".
        RxHttp rxHttp = addParams(RxHttp.postJson(host + youdaoReportUrl), youdaoEvent.params)
                .add("androidId", androidId)
                .add("clientIp", NetworkInfo2.getIpAddress(context))
                .add("convAction", youdaoEvent.eventType)
                .add("imeiMd5", DeviceInfo.encode(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg", context.getPackageName(), !TextUtils.isEmpty(context.getPackageName()))
                .add("timestamp", System.currentTimeMillis() + "");

        // The response is only logged; nothing is retried.
        rxHttp.asResponse(String.class)
                .subscribe(
                        (String s) -> reportSuccess(youdaoEvent, s),
                        (ErrorCallback) errorInfo -> reportFailure(youdaoEvent, errorInfo)
                );
    }

    public void report(Context context, String host, YoudaoEvent youdaoEvent) {
        // Events with an empty eventType are logged and dropped before any identifier work.
        if (TextUtils.isEmpty(youdaoEvent.eventType)) {
            Logger.error(logTag, "缺少信息 " + youdaoEvent);
            return;
        }

        Logger.debug(logTag, "对象信息 ===>>>  " + youdaoEvent);
        String oaid = PreferenceStore.getString(oaidKey, "");

        if (TextUtils.isEmpty(oaid)) {
            // The callback runs only if fetchOaid obtains a non-empty OAID; otherwise no upload
            // happens.
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String oaid) {
                    Logger.debug(logTag, "UserId: " + oaid);
                    uploadReport(context, host, oaid, youdaoEvent);
                }
            });
        } else {
            //上传
            uploadReport(context, host, oaid, youdaoEvent);
        }
    }
}
