/*
 * Reports an ad-conversion event to the 360 backend. report checks the request, then takes the
 * OAID cached in PreferenceStore under BaseReporter.oaidKey or gets one through the inherited
 * fetchOaid callback. sendReport then issues one GET carrying the request's extra params, the
 * event type and hashed device identifiers. The response or ErrorInfo is only logged, and nothing
 * is returned to the caller.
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

import app.network.ErrorInfo;
import logging.Logger;
import model.Cn360Request;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class Cn360Reporter extends BaseReporter {
    /**
     * Path suffix appended to the caller's baseUrl; its prefix comes from CipherConfig.cipherKey
     * when the class loads.
     */
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/cn360/report";

    private String logTag = "上传数据 数据回传360点睛";

    private void logResponse(Cn360Request request, String response) throws Exception {
        Logger.debug(logTag, request.eventType + response);
    }

    private void logError(Cn360Request request, ErrorInfo error) throws Exception {
        Logger.error(logTag, request.eventType + error.getErrorMsg() + "  " + error.getErrorCode());
    }

    public void report(Context context, String baseUrl, Cn360Request request) {
        // Only a null request stops here; eventType is not checked, so a request with an empty
        // eventType is still sent.
        if (request == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }
        String oaid = PreferenceStore.getString(BaseReporter.oaidKey, "");
        // An empty cached OAID defers sending to the fetchOaid callback, so the report goes out
        // later, on whatever thread that callback runs; a non-empty cache sends at once on the
        // caller's thread.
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
    private void sendReport(Context context, String baseUrl, Cn360Request request, String userId) {
        // 这里对imei进行了md5加密
        @SuppressLint("MissingPermission") String imei = DeviceInfo.getImei(0, context);
        Logger.debug(logTag, "oaid : " + userId);
        Logger.debug(logTag, "imei : " + imei);

        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // The request params go in first through addParams, then the fixed keys; both the IMEI and
        // the OAID are sent only after Md5Util.md5, never raw.
        addParams(rxHttp, request.params)
                .add("eventType", request.eventType)
                .add("imei", Md5Util.md5(imei))
                .add("oaid", Md5Util.md5(userId))
                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(request, error);
                });
    }

}
