/*
 * Sends a batch of Vivo events as a JSON POST. send rejects a null event or one missing srcId,
 * srcType or pkgName, then gets the OAID from PreferenceStore or from fetchOaid. sendReport writes
 * the hashed OAID onto every item in the event's data list, and then ReportParams.build turns the
 * event into the JSON body. Responses and errors are only logged.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.Md5Util;
import util.PreferenceStore;
import util.ReportParams;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.VivoEvent;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class VivoReporter extends BaseReporter {

    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/VivoSystem/report";

    private String logTag = "上传数据 数据回传 " + " vivo ";

    private void logResponse(VivoEvent request, String response) throws Exception {
        Logger.debug(logTag, request + "\n" + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void send(Context context, String baseUrl, VivoEvent event) {
        // There are two early exits: a null event is logged without contents, while an event with
        // an empty srcId, srcType or pkgName is logged with its string form.
        if (event == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        if (TextUtils.isEmpty(event.getSrcId()) ||
                TextUtils.isEmpty(event.getSrcType()) ||
                TextUtils.isEmpty(event.getPkgName())
        ) {
            Logger.error(logTag, " 因为必传字段为空中断请求"+event);
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + event);
        }
        String oaid = PreferenceStore.getString(BaseReporter.oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new UserIdCallback() {
                @Override
                public void onResult(String userId) {
                    Logger.debug(logTag, "UserId: " + userId);
                    sendReport(context, baseUrl, event, userId);
                }
            });
        } else {
            sendReport(context, baseUrl, event, oaid);
        }
    }

    private void sendReport(Context context, String baseUrl, VivoEvent event, String userId) {
        // 对 userId 进行 md5 加密
        String rawUserId = userId;
        // Every item gets the same value, the md5 of the original OAID kept in rawUserId, so an
        // item never holds a hash of a hash. The items are changed in place, so the caller's event
        // object changes too. With an empty data list no item is touched, and the next log line
        // shows the raw OAID.
        for (VivoEvent.VivoEventItem eventItem : event.getDataList()) {
            userId = Md5Util.md5(rawUserId);
            eventItem.setUserId(userId);
        }
        Logger.debug(logTag, "UserId: " + userId);

        // The body is built after the items are updated, so any user ids ReportParams.build
        // serializes are already hashed.
        RxHttp rxHttp = RxHttp.postJson(baseUrl + reportUrl);
        addParams(rxHttp, event.getParams())
                .setJsonBody(ReportParams.build(event))
                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(event, s);
                }, (ErrorCallback) error -> {
                    logError(error);
                });
    }


}
