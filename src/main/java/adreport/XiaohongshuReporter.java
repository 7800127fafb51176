/*
 * Reports a Xiaohongshu conversion event by GET to the juguanADSystem path. report requires a
 * non-null request with a non-empty eventType and gets the OAID from PreferenceStore or from
 * fetchOaid. sendReport adds the hashed IMEI, the raw OAID, the advertiser id, the event type, the
 * package name and a timestamp to the request params, and only logs the result.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.XiaohongshuRequest;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class XiaohongshuReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/juguanADSystem/report";

    private String logTag = "上传数据 数据回传 " + " xiaohongshu ";

    private void logResponse(XiaohongshuRequest request, String response) throws Exception {
        Logger.debug(logTag, request.eventType + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void report(Context context, String baseUrl, XiaohongshuRequest request) {
        // advertiserId is not checked, so a request without an advertiser id is still sent.
        if (request == null ||
            TextUtils.isEmpty(request.eventType)
        ) {
            Logger.error(logTag, " 因为必传字段为空中断请求"+request);
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }
        String oaid = PreferenceStore.getString(BaseReporter.oaidKey, "");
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

    private void sendReport(Context context, String baseUrl, XiaohongshuRequest request, String oaid) {
        // 这里对imei进行了md5加密
        String imei = DeviceInfo.getImei(0, context);

        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // imei_md5 and oaid are left out when their source is empty, but Md5Util.md5(imei) is
        // still evaluated, because Java evaluates arguments before the call. platform carries the
        // app's package name, not an OS name, and ts is epoch milliseconds at send time.
        addParams(rxHttp, request.params)
                .add("imei_md5", Md5Util.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))

                .add("advertiser_id", request.advertiserId)
                .add("event_type", request.eventType)
                .add("platform", context.getPackageName())
                .add("ts", System.currentTimeMillis())

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(error);
                });
    }

}
