package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;
import app.network.ErrorInfo;

import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import event.OppoEvent;

import callback.ErrorCallback;
import callback.UserIdCallback;

/**
 * OPPO 上报: sends an OppoEvent's type with the OAID and the package name, like the other
 * reporters.
 */
public class OppoSender extends BaseReporter {

    private static final String oppoReportUrl = CipherConfig.cipherKey + "-support/anonymous/oppo/report";
    private String logTag = "上传数据 数据回传 oppo ";

    private void submitReport(Context context, String host, OppoEvent oppoEvent, String oaid) {
        addParams(RxHttp.get(host + oppoReportUrl), oppoEvent.params)
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("type", oppoEvent.type)
                .add("ts", System.currentTimeMillis())
                .add("pkg", context.getPackageName())
                .asResponse(String.class)
                .subscribe(
                        s -> Logger.debug(logTag, oppoEvent.type + s),
                        (ErrorCallback) (ErrorInfo errorInfo) -> Logger.debug(logTag,
                                "erroCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg())
                );
    }

    public void send(Context context, String host, OppoEvent oppoEvent) {
        if (oppoEvent == null || TextUtils.isEmpty(oppoEvent.type)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + oppoEvent);
            return;
        }
        String oaid = PreferenceStore.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String oaid) {
                    submitReport(context, host, oppoEvent, oaid);
                }
            });
        } else {
            submitReport(context, host, oppoEvent, oaid);
        }
    }
}
