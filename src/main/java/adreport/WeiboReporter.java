/*
 * Reports a Weibo conversion event by GET. report requires a non-null request with a non-empty
 * actType and company, then gets the OAID from PreferenceStore or from fetchOaid. sendReport adds
 * the action, company and device fields. It hashes ANDROID_ID, IMEI and OAID to upper-cased
 * digests and also sends the raw OAID. The outcome is only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config.CipherConfig;

import util.DeviceInfo;
import util.Md5Util;
import util.NetworkInfo2;
import util.PreferenceStore;

import rxhttp.RxHttp;

import app.network.ErrorInfo;
import logging.Logger;
import model.WeiboRequest;
import callback.ErrorCallback;
import callback.UserIdCallback;

public class WeiboReporter extends BaseReporter {
    private static final String reportUrl = CipherConfig.cipherKey + "-support/anonymous/weiboSystem/report";

    private String logTag = "上传数据 数据回传 " + " weibo xinlang 新浪 微博 ";

    private void logResponse(WeiboRequest request, String response) throws Exception {
        Logger.debug(logTag, request.actType + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    public void report(Context context, String baseUrl, WeiboRequest request) {
        // Each of the three failures logs the whole request, or "null", and returns.
        if (request == null ||
            TextUtils.isEmpty(request.actType) ||
            TextUtils.isEmpty(request.company)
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

    @SuppressLint("CheckResult")
    private void sendReport(Context context, String baseUrl, WeiboRequest request, String userId) {
        // 这里对imei进行了md5加密
        @SuppressLint("MissingPermission") String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);

        // Each hashed field follows one pattern: the ternary avoids calling Md5Util on an empty
        // value, and the third argument drops the key when the source is empty, so the "" branch
        // is never sent. The IMEI is lower-cased before hashing and the digest upper-cased after,
        // so "ABC" and "abc" give the same imeiMd5. The raw OAID is always sent, even when empty,
        // while oaidMd5 is left out in that case. os joins "android" with Build.VERSION.RELEASE,
        // e.g. "android13" when the release string is "13".
        addParams(RxHttp.get(baseUrl + reportUrl), request.params)
                .add("actType", request.actType)
                .add("androidIdMd5", TextUtils.isEmpty(androidId) ? "" : Md5Util.md5(androidId).toUpperCase(), !TextUtils.isEmpty(androidId))
                .add("company", request.company)
                .add("imeiMd5", TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei.toLowerCase()).toUpperCase(), !TextUtils.isEmpty(imei))
                .add("ip", NetworkInfo2.getIpAddress(context))
                .add("model", Build.MODEL)
                .add("oaid", userId)
                .add("oaidMd5", TextUtils.isEmpty(userId) ? "" : Md5Util.md5(userId).toUpperCase(), !TextUtils.isEmpty(userId))
                .add("os", "android" + Build.VERSION.RELEASE)
                .add("ts", System.currentTimeMillis())
                .add("ua", DeviceInfo.getUserAgent())

                .asResponse(String.class)
                .subscribe(s -> {
                    logResponse(request, s);
                }, (ErrorCallback) error -> {
                    logError(error);
                });
    }

}
