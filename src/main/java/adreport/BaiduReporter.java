/*
 * Reports an action as a GET request to the server's report endpoint, carrying MD5 hashes of the
 * Android ID, IMEI and OAID plus the raw OAID. report rejects a null request, then uses the OAID
 * cached under BaseReporter.oaidKey. If that is empty, it waits for fetchOaid to supply one before
 * calling uploadReport. The request's params are sent as headers, and the response is only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import app.network.ErrorInfo;

import event.BaiduRequest;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * 百度上报
 */
public class BaiduReporter extends BaseReporter {

    private static final String baiduReportUrl = CipherConfig.cipherKey + "-support/anonymous/baiduADSystem/report";
    private String logTag = "上传数据 数据回传百度";

    public BaiduReporter() {

    }

    private void reportSuccess(BaiduRequest baiduRequest, String result) throws Exception {
        Logger.debug(logTag, baiduRequest.actionType + result);
    }

    private void reportFailure(BaiduRequest baiduRequest, ErrorInfo errorInfo) throws Exception {
        Logger.error(logTag, baiduRequest.actionType + errorInfo.getErrorMsg() + "  " + errorInfo.getErrorCode());
    }

    @SuppressLint("CheckResult")
    private void uploadReport(Context context, String host, BaiduRequest baiduRequest, String oaid) {
        // Both identifiers are hashed exactly as returned, with no change of case, and each hash
        // is added only when its source is non-empty.
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // These debug lines write the raw OAID and IMEI to the log before hashing.
        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "imei : " + imei);

        // The query carries akey, the action type, a fixed a_value of 0 and os of 2, and a
        // millisecond timestamp taken at upload time rather than when the event happened.
        RxHttp rxHttp = addParams(RxHttp.get(host + baiduReportUrl), baiduRequest.params)
                .add("akey", baiduRequest.akey)
                .add("a_type", baiduRequest.actionType)
                .add("a_value", 0)
                .add("android_id_md5", Md5Util.md5(androidId), !TextUtils.isEmpty(androidId))
                .add("imei_md5", Md5Util.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("oaid_md5", Md5Util.md5(oaid), !TextUtils.isEmpty(oaid))
                .add("os", 2)
                .add("ts", System.currentTimeMillis())
                .add("pkg", context.getPackageName());

        rxHttp.asResponse(String.class)
                .subscribe(
                        (String s) -> reportSuccess(baiduRequest, s),
                        (ErrorCallback) errorInfo -> reportFailure(baiduRequest, errorInfo)
                );
    }

    public void report(Context context, String host, BaiduRequest baiduRequest) {
        // Only a null request is rejected; an empty actionType is still uploaded.
        if (baiduRequest == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + baiduRequest);
        String oaid = PreferenceStore.getString(oaidKey, "");

        if (TextUtils.isEmpty(oaid)) {
            // The callback's oaid parameter shadows the empty local, so uploadReport receives the
            // freshly fetched value, which fetchOaid has already cached.
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String oaid) {
                    Logger.debug(logTag, "UserId: " + oaid);
                    uploadReport(context, host, baiduRequest, oaid);
                }
            });
        } else {
            //上传
            uploadReport(context, host, baiduRequest, oaid);
        }
    }

}
