/*
 * Sends a conversion event as a JSON POST to the server's report endpoint, together with hashed
 * device identifiers and network and app details. report checks that the request and its event
 * type are present, then reads the OAID cached under BaseReporter.oaidKey. If nothing is cached,
 * it asks fetchOaid and carries on from that callback through submitReport; otherwise it calls
 * uploadReport at once. uploadReport copies the request's own params into headers via addParams,
 * adds the body fields and only logs the outcome.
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

import logging.Logger;

import app.network.ErrorInfo;

import channel.ChannelInfo;

import event.GenericRequest;

import callback.ErrorCallback;

/**
 * 上报
 */
public class AiyiqiReporter extends BaseReporter {

    /**
     * Relative path; the host passed to report is put in front of it to form the full URL.
     */
    private static final String aiyiqiReportUrl = CipherConfig.cipherKey + "-support/anonymous/aiyiqiSystem/report";
    private String logTag = "上传数据 数据回传  爱奇艺 ";

    public AiyiqiReporter() {

    }

    private void reportSuccess(GenericRequest genericRequest, String result) throws Exception {
        Logger.debug(logTag, String.format("%s 上报成功:%s", genericRequest.eventType, result));
    }

    private void reportError(final ErrorInfo errorInfo) throws Exception {
        Logger.debug(logTag, "errorCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg());
    }


    /**
     * 提交上报
     */
    private void submitReport(Context context, String host, GenericRequest genericRequest, String oaid) {
        uploadReport(context, host, genericRequest, oaid);
    }

    /**
     * 上报
     */
    private void uploadReport(Context context, String host, GenericRequest genericRequest, String oaid) {
        // IMEI and Android ID are read again on every upload; only the OAID is cached.
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // A missing Android ID is sent as an empty string; otherwise it is sent as the uppercase
        // form of its MD5 string.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        } else {
            androidId = Md5Util.md5(androidId).toUpperCase();
        }
        // The three-argument add takes a condition, so imei and oaid are included only when
        // non-empty, while androidId, ip, ua and the rest are always sent even when blank.
        RxHttp rxHttp = addParams(RxHttp.postJson(host + aiyiqiReportUrl), genericRequest.params)
                .add("androidId", androidId)//md5加密 androidId 大写
                .add("channel", ChannelInfo.channelName)
                .add("eventType", genericRequest.eventType)//事件类型
                .add("imei", Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))//不传就不传
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg", context.getPackageName())
                .add("ua", DeviceInfo.getUserAgent())
                .add("version", AppInfo.getVersionName(context));


        // Success and failure are only logged; nothing is retried and the subscription is not
        // kept.
        rxHttp.asResponse(String.class)
                .subscribe(
                        s -> reportSuccess(genericRequest, s),
                        (ErrorCallback) errorInfo -> reportError(errorInfo)
                );
    }

    public void report(Context context, String host, GenericRequest genericRequest) {

        // A null request or an empty eventType stops here, before any identifier lookup or network
        // call.
        if (genericRequest == null || TextUtils.isEmpty(genericRequest.eventType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + genericRequest);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + genericRequest);
        String oaid = PreferenceStore.getString(oaidKey, "");

        // When fetchOaid gets no non-empty OAID it never calls back, so no report is sent for this
        // event.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, oaid1 -> submitReport(context, host, genericRequest, oaid1));
        } else {
            //上传
            uploadReport(context, host, genericRequest, oaid);
        }
    }

}
