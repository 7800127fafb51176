/*
 * Sends a UcEvent as a GET request to the server's report endpoint, with hashed IMEI values, OAID,
 * IP, user agent and a timestamp. send uses the OAID cached under BaseReporter.oaidKey, or first
 * waits for fetchOaid when none is cached, then calls uploadReport. The event's params go out as
 * headers. The two static handlers only log the response.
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

import event.UcEvent;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * 汇川上报
 */
public class HuichuanReporter extends BaseReporter {

    /**
     * Static, so it is shared by all instances and used by the static log handlers.
     */
    private static String logTag = "上传数据 数据回传  uc 汇川 神马   ";
    private static final String huichuanReportUrl = CipherConfig.cipherKey + "-support/anonymous/huichuan/report";

    private static void reportSuccess(final UcEvent ucEvent, String result) throws Exception {
        Logger.debug(logTag, "请求成功   " + ucEvent.eventType + result);
    }

    private static void reportFailure(final UcEvent ucEvent, final ErrorInfo errorInfo) throws Exception {
        Logger.debug(logTag, "请求失败   " + ucEvent.eventType + errorInfo.getErrorMsg() + "  " + errorInfo.getErrorCode());
    }


    @SuppressLint("CheckResult")
    private void uploadReport(final Context context, String host, final String oaid, final UcEvent ucEvent) {
        // The IMEI is read on every upload; only the OAID is cached.
        String imei = DeviceInfo.getImei(0, context);

        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "uniqueId : " + imei);

        // Hashed once from the uppercase IMEI and reused for both imeiMd5 and uid after
        // DeviceInfo.encode. For an empty IMEI it hashes an empty string, but neither field is
        // then added.
        String imeiMd5 = Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toUpperCase());

        // The imei field hashes the lowercase IMEI instead, so it differs from imeiMd5 whenever
        // the IMEI contains letters. All three IMEI fields depend on the same non-empty condition.
        RxHttp rxHttp = addParams(RxHttp.get(host + huichuanReportUrl), ucEvent.params)
                .add("imei", Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("imeiMd5", DeviceInfo.encode(imeiMd5), !TextUtils.isEmpty(imei))
                .add("uid", DeviceInfo.encode(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("actType", ucEvent.eventType)
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("os", "1")
                .add("ts", System.currentTimeMillis())
                .add("ua", DeviceInfo.getUserAgent());

        // The outcome is only logged; there is no retry.
        rxHttp.asResponse(String.class)
                .subscribe(
                        (String s) -> reportSuccess(ucEvent, s),
                        (ErrorCallback) errorInfo -> reportFailure(ucEvent, errorInfo)
                );
    }

    public void send(final Context context, String host, final UcEvent ucEvent) {
        Logger.debug(logTag, "对象信息 ===>>>  " + ucEvent);
        // An empty value here means no OAID has been cached yet.
        String oaid = PreferenceStore.getString(oaidKey, "");

        if (TextUtils.isEmpty(oaid)) {
            // If fetchOaid gets no non-empty OAID, this callback never runs and the event is not
            // sent.
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(final String oaid) {
                    Logger.debug(logTag, "UserId: " + oaid);
                    uploadReport(context, host, oaid, ucEvent);
                }
            });
        } else {
            //上传
            uploadReport(context, host, oaid, ucEvent);
        }
    }
}
