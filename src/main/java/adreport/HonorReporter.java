/*
 * Reports a Honor conversion event by GET. It does not use fetchOaid; when no OAID is cached under
 * its own "honor_oaid" key, it starts a new thread that asks the Honor AdvertisingIdClient for the
 * id, caches it and then sends. sendReport adds the action type, OAID, timestamp, package name and
 * version to the request params and only logs the outcome.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.config.CipherConfig;

import com.hihonor.ads.identifier.AdvertisingIdClient;

import util.AppInfo;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.HonorRequest;
import callback.ErrorCallback;

public class HonorReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/rongyao/report";

    private String logTag = "上传数据 数据回传 " + "荣耀 honor ";

    private void logResponse(HonorRequest request, String response) throws Exception {
        Logger.debug(logTag, request.actType + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void report(Context context, String baseUrl, HonorRequest request) {
        if (request == null ||
            TextUtils.isEmpty(request.actType)
        ) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        } else {
            Logger.debug(logTag, "对象信息 ===>>>  " + request);
        }
        // This key is separate from BaseReporter.oaidKey, so an OAID cached by the other reporters
        // is not reused here, and the reverse is also true.
        String oaid = PreferenceStore.getString("honor_oaid", "");
        if (TextUtils.isEmpty(oaid)) {
            // getAdvertisingIdInfo runs on a plain background thread, so on this path sendReport
            // runs off the caller's thread; on the cached path it runs synchronously.
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        // A null info or any exception is only logged: no report is sent and
                        // nothing is cached, so the next report call tries the lookup again.
                        if (adInfo != null) {
                            String userId = adInfo.id;
                            // The id is cached before sending so later calls take the synchronous
                            // branch; an empty id would be stored but read back as empty, which
                            // triggers a new lookup.
                            PreferenceStore.putString("honor_oaid", userId);
                            sendReport(context, baseUrl, request, userId);
                            Log.i(logTag,
                                    "getAdvertisingIdInfo id=" + adInfo.id + ", isLimitAdTrackingEnabled=" + adInfo.isLimit);
                        } else {
                            Log.e(logTag, "getAdvertisingIdInfo info is null!!");
                        }
                    } catch (Exception e) {
                        Log.i(logTag, "getAdvertisingIdInfo Exception: ", e);
                    }
                }
            }.start();
        } else {
            sendReport(context, baseUrl, request, oaid);
        }
    }

    @SuppressLint({"CheckResult"})
    private void sendReport(Context context, String baseUrl, HonorRequest request, String oaid) {
        Logger.debug(logTag, request.actType+"     "+oaid);
        RxHttp rxHttp = RxHttp.get(baseUrl + reportUrl);
        // oaid is left out of the query when empty; ts is epoch milliseconds at send time.
        addParams(rxHttp, request.params)
                .add("actType", request.actType)
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("ts", System.currentTimeMillis())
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
