/*
 * Sends a SouhuEvent as a GET request to the server's report endpoint, carrying the IMEI hash,
 * OAID, event type and a timestamp. send validates the event, then uses the OAID cached under
 * BaseReporter.oaidKey or fetches one first. Either path reaches submitReport, which builds, sends
 * and logs the request in one chain. The event's params travel as headers.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import app.network.ErrorInfo;

import event.SouhuEvent;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * 上报
 */
public class SohuReporter extends BaseReporter {

    private static final String sohuReportUrl = CipherConfig.cipherKey + "-support/anonymous/sohu2ADSystem/report";
    private String logTag = "上传数据 数据回传  souhu ";

    public SohuReporter() {

    }

    private void reportSuccess(SouhuEvent souhuEvent, String result) throws Exception {
        Logger.debug(logTag, souhuEvent.eventType + result);
    }

    private void reportError(final ErrorInfo errorInfo) throws Exception {
        Logger.debug(logTag, "erroCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg());
    }

    /**
     * 提交上报
     */
    private void submitReport(Context context, String host, SouhuEvent souhuEvent, String oaid){
        // Only the IMEI is read here; unlike the other reporters, no Android ID, IP or user agent
        // is sent.
        String imei = DeviceInfo.getImei(0, context);
        // imei_md5 is the hash of the IMEI as returned, with no change of case, and is added only
        // when the IMEI is non-empty. ts is taken at send time in milliseconds.
        addParams(RxHttp.get(host + sohuReportUrl),souhuEvent.params)
                .add("imei_md5", Md5Util.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("event_type", souhuEvent.eventType)
                .add("ts", System.currentTimeMillis())
                .asResponse(String.class)
                .subscribe(
                        s -> reportSuccess(souhuEvent, s),
                        (ErrorCallback) errorInfo -> reportError(errorInfo)
                );
    }

    public void send(Context context, String host, SouhuEvent souhuEvent) {
        // A null event or an empty eventType is logged and not sent.
        if (souhuEvent == null || TextUtils.isEmpty(souhuEvent.eventType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + souhuEvent);
            return;
        }

        Logger.debug(logTag, "对象信息 ===>>>  " + souhuEvent);
        String oaid = PreferenceStore.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // The callback fires only for a non-empty OAID; otherwise the event is dropped.
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String oaid) {
                    submitReport(context, host, souhuEvent, oaid);
                }
            });
        } else {
            //上传
            submitReport(context, host, souhuEvent, oaid);
        }
    }

}
