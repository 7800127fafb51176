/*
 * Reports a Huawei conversion event by GET. report checks only that the request is non-null and
 * gets the OAID from PreferenceStore or from fetchOaid. sendReport forwards that OAID together
 * with type, appId, clientId and clientSecret copied from the request. Success and failure are
 * only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.HuaweiRequest;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class HuaweiReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/huawei/report";

    private String logTag = "上传数据 数据回传" + "华为";

    private void logResponse(HuaweiRequest request, String response) throws Exception {
        Logger.debug(logTag, request.type + response);
    }

    private void logError(HuaweiRequest request, ErrorInfo error) throws Exception {
        Logger.error(logTag, request.type + error.getErrorMsg() + "  " + error.getErrorCode());
    }

    public void report(Context context, String baseUrl, HuaweiRequest request) {
        // No field of the request is checked, so an empty type or empty credential fields reach
        // sendReport as they are.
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
    public void sendReport(Context context, String baseUrl, HuaweiRequest request, String oaid) {
        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // The OAID key here is spelled oaId, not the oaid key the other reporters in this package
        // send.
        addParams(rxHttp, request.params)
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("type", request.type)
                .add("appId", request.appId)
                .add("clientId", request.clientId)
                .add("clientSecret", request.clientSecret)

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(request, error);
                });
    }

}
