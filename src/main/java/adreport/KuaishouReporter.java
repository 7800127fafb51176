/*
 * Reports a Kuaishou conversion event by GET. report checks only for a null request and takes the
 * OAID from PreferenceStore under BaseReporter.oaidKey or from fetchOaid. sendReport adds to the
 * request params the action type, two hashed forms of the IMEI, IP, model, the OAID, a fixed OS
 * value, a timestamp and the user agent. The response is only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.KuaishouApiRequest;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class KuaishouReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/kuaishouSystem/report";

    private String logTag = "上传数据 数据回传 " + " kuaishou Api ";

    private void logResponse(KuaishouApiRequest request, String response) throws Exception {
        Logger.debug(logTag, request.actType + response);
    }

    private void logError(KuaishouApiRequest request, ErrorInfo error) throws Exception {
        Logger.error(logTag, request.actType + error.getErrorMsg() + "  " + error.getErrorCode());
    }

    public void report(Context context, String baseUrl, KuaishouApiRequest request) {
        // actType is not validated, so an empty action type is still reported.
        if (request == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }
        String oaid = PreferenceStore.getString(BaseReporter.oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String userId) {
                    Logger.debug(logTag, "UserId: " + userId);
                    sendReport(context, baseUrl, request, userId);
                }
            });
        } else {
            sendReport(context, baseUrl, request, oaid);
        }
    }

    @SuppressLint({"CheckResult"})
    private void sendReport(Context context, String baseUrl, KuaishouApiRequest request, String userId) {
        // 这里对imei进行了md5加密
        @SuppressLint("MissingPermission") String imei = DeviceInfo.getImei(0, context);
        Logger.debug(logTag, "oaid : " + userId);
        Logger.debug(logTag, "imei : " + imei);

        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // The IMEI is hashed two ways. imeiMd5 uses Md5Util.md5Hash and is left out when the IMEI
        // is empty. imei uses Md5Util.md5 and is sent as an empty string in that case, so that key
        // is always present. The OAID is sent raw, even when empty. os is the same fixed "0" for
        // every report.
        addParams(rxHttp, request.params)
                .add("actType", request.actType)
                .add("imeiMd5", Md5Util.md5Hash(imei), !TextUtils.isEmpty(imei))
                .add("imei", TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei))
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("model", Build.MODEL)
                .add("oaid", userId)
                .add("os", "0")
                .add("ts", System.currentTimeMillis())
                .add("ua", DeviceInfo.getUserAgent())

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(request, error);
                });
    }

}
