/*
 * Sends a conversion event as a JSON POST to the server's report endpoint, with hashed Android ID
 * and IMEI, OAID, channel, IP, package, user agent and version. send rejects a missing event or
 * event type, then uses the cached OAID or fetches one first. In the fetch case, the callback goes
 * through submitReport, which forwards straight to uploadReport. The event's params are sent as
 * headers, and results are only logged.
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

import event.QutoutiaoEvent;

import callback.ErrorCallback;

/**
 * 上报
 */
public class QutoutiaoReporter extends BaseReporter {

    /**
     * Relative path; the host passed to send is put in front of it.
     */
    private static final String qutoutiaoReportUrl = CipherConfig.cipherKey + "-support/anonymous/qutoutiaoSystem/report";
    private String logTag = "上传数据 数据回传  趣头条 ";

    public QutoutiaoReporter() {

    }

    private void reportSuccess(QutoutiaoEvent qutoutiaoEvent, String result) throws Exception {
        Logger.debug(logTag, String.format("%s 上报成功:%s", qutoutiaoEvent.eventType, result));
    }

    private void reportError(final ErrorInfo errorInfo) throws Exception {
        Logger.debug(logTag, "errorCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg());
    }

    /**
     * 提交上报
     */
    private void submitReport(Context context, String host, QutoutiaoEvent qutoutiaoEvent, String oaid) {
        uploadReport(context, host, qutoutiaoEvent, oaid);
    }

    /**
     * 上报
     */
    private void uploadReport(Context context, String host, QutoutiaoEvent qutoutiaoEvent, String oaid) {
        // Identifiers are read on every upload; only the OAID is cached.
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // The Android ID is first turned into its uppercase MD5 string, or an empty string, and
        // that value is hashed again below.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        } else {
            androidId = Md5Util.md5(androidId).toUpperCase();
        }

        // androidIdMd5 is always sent, even for an empty Android ID, while imeiMd5 and oaId are
        // added only when their sources are non-empty. The event type travels under the name op2.
        RxHttp rxHttp = addParams(RxHttp.postJson(host + qutoutiaoReportUrl), qutoutiaoEvent.params)
                .add("androidIdMd5", Md5Util.md5(androidId))
                .add("channel", ChannelInfo.channelName)
                .add("op2", qutoutiaoEvent.eventType)//事件类型
                .add("imeiMd5", Md5Util.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg", context.getPackageName())
                .add("ua", DeviceInfo.getUserAgent())
                .add("version", AppInfo.getVersionName(context));

        // Success and failure are only logged; the subscription is not kept.
        rxHttp.asResponse(String.class)
                .subscribe(
                        s -> reportSuccess(qutoutiaoEvent, s),
                        (ErrorCallback) errorInfo -> reportError(errorInfo)
                );
    }

    public void send(Context context, String host, QutoutiaoEvent qutoutiaoEvent) {

        // A null event or an empty eventType is logged and dropped before any lookup or request.
        if (qutoutiaoEvent == null || TextUtils.isEmpty(qutoutiaoEvent.eventType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + qutoutiaoEvent);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + qutoutiaoEvent);
        String oaid = PreferenceStore.getString(oaidKey, "");

        // If no non-empty OAID is ever obtained, the callback does not fire and nothing is
        // reported.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, oaid1 -> submitReport(context, host, qutoutiaoEvent, oaid1));
        } else {
            //上传
            uploadReport(context, host, qutoutiaoEvent, oaid);
        }
    }

}
