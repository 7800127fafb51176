/*
 * Sends a Himalaya conversion report as a JSON POST. report requires a non-empty actType and picks
 * the OAID from PreferenceStore or from fetchOaid. sendReport builds the body from request.params
 * plus device, network and app fields. The outcome is only logged.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.AppInfo;
import util.DeviceInfo;
import util.Md5Util;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import channel.ChannelInfo;
import model.HimalayaRequest;
import callback.ErrorCallback;

public class HimalayaReporter extends BaseReporter {

    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/himalayaSystem/report";

    private String logTag = "上传数据 数据回传 " + " 喜马拉雅 ";

    private void logResponse(HimalayaRequest request, String response) throws Exception {
        Logger.debug(logTag, request.actType + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "errorCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void report(Context context, String baseUrl, HimalayaRequest request) {
        // A null request and an empty actType both abort; in the null case the log line shows
        // "null" where the request would be.
        if (request == null || TextUtils.isEmpty(request.actType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + request);
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }

        String oaid = PreferenceStore.getString(BaseReporter.oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // resolveAndSend only forwards to sendReport, so both branches end in the same call,
            // with either the fetched or the cached OAID.
            fetchOaid(context, userId -> resolveAndSend(context, baseUrl, request, userId));
        } else {
            sendReport(context, baseUrl, request, oaid);
        }
    }

    private void resolveAndSend(Context context, String baseUrl, HimalayaRequest request, String userId) {
        sendReport(context, baseUrl, request, userId);
    }

    private void sendReport(Context context, String baseUrl, HimalayaRequest request, String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // An empty ANDROID_ID is sent as an empty string; otherwise the upper-cased Md5Util.md5
        // value is sent, never the raw id.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        } else {
            androidId = Md5Util.md5(androidId).toUpperCase();
        }

        RxHttp rxHttp = RxHttp.postJson(baseUrl + reportUrl);
        // When the boolean third argument of RxHttp add is false the key is skipped entirely, so
        // imeiMd5, oaid and oaidMd5 are left out rather than sent empty when their source is
        // empty. A present OAID is sent both raw and hashed.
        addParams(rxHttp, request.params)
                .add("actType", request.actType)
                .add("androidId", androidId)
                .add("imeiMd5", Md5Util.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("oaidMd5", Md5Util.md5(oaid), !TextUtils.isEmpty(oaid))
                .add("timestamp", System.currentTimeMillis())
                .add("channel", ChannelInfo.channel)
                .add("pkg", context.getPackageName())
                .add("version", AppInfo.getVersionName(context))

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(error);
                });
    }

}
