/*
 * Reports a Xiaomi conversion event by GET to the v4 path. report requires capitalId, carrierId,
 * event, channelType and secretKey to be non-empty, then gets the OAID from PreferenceStore or
 * from fetchOaid. sendReport normalises the IMEI and OAID and adds them, unhashed, along with the
 * request's identifiers, the IP and the user agent.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.XiaomiRequest;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class XiaomiReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/emiSystem/report/v4";

    private String logTag = "上传数据 数据回传 " + " xiaomi ";

    private void logResponse(XiaomiRequest request, String response) throws Exception {
        Logger.debug(logTag, request.event + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void report(Context context, String baseUrl, XiaomiRequest request) {
        // All five fields must be non-empty; isDebug is not checked and is sent as it is.
        if (request == null ||
            TextUtils.isEmpty(request.capitalId) ||
            TextUtils.isEmpty(request.carrierId) ||
            TextUtils.isEmpty(request.event) ||
            TextUtils.isEmpty(request.channelType) ||
            TextUtils.isEmpty(request.secretKey)
        ) {
            Logger.error(logTag, " 因为必传字段为空中断请求"+request);
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }
        String oaid = (PreferenceStore.getString(BaseReporter.oaidKey, ""));
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String userId) {
                    sendReport(context, baseUrl, request, userId);
                }
            });
        } else {
            sendReport(context, baseUrl, request, oaid);
        }
    }

    private void sendReport(Context context, String baseUrl, XiaomiRequest request, String userId) {
        String imei = DeviceInfo.getImei(0, context);
        // Both identifiers are normalised the same way, with dashes removed and letters
        // lower-cased, so "AB-12-CD" becomes "ab12cd". Null values skip this step and are then
        // left out by the add conditions below.
        if (imei != null) {
            imei = imei.replace("-", "").toLowerCase();
        }
        if (userId != null) {
            userId = userId.replace("-", "").toLowerCase();
        }

        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // event_time is epoch milliseconds at send time. The imei and oaid keys are dropped when
        // empty after normalisation, while secret_key and the other request fields are always sent
        // as query parameters.
        addParams(rxHttp, request.params)
                .add("channel_type", request.channelType)
                .add("event_time", System.currentTimeMillis())
                .add("imei", imei, !TextUtils.isEmpty(imei))
                .add("oaid", userId, !TextUtils.isEmpty(userId))
                .add("event", request.event)
                .add("clientIp", NetworkInfo2.getIpAddress(context))
                .add("is_debug", request.isDebug)
                .add("carrier_id", request.carrierId)
                .add("capital_id", request.capitalId)
                .add("secret_key", request.secretKey)
                .add("ua", DeviceInfo.getUserAgent())

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(error);
                });
    }

}
