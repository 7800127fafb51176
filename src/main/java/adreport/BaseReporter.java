/*
 * Shared helpers for the reporter subclasses. One gets the device OAID through UMConfigure and
 * caches it in PreferenceStore; the other copies an event's param map onto an RxHttp request.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.Map;

import util.PreferenceStore;

import rxhttp.RxHttp;

import logging.Logger;

import callback.UserIdCallback;

public class BaseReporter {

    /**
     * Preference key for the cached OAID; each reporter reads it first and calls fetchOaid only
     * when it is empty.
     */
    protected static String oaidKey = "UPDATA_TAG_OAID";

    /**
     * The listener caches and forwards the OAID only when it is non-empty, so an empty result
     * silently ends the caller's report.
     */
    protected void fetchOaid(Context context, final UserIdCallback oaidCallback) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Logger.info("xiaomi  oaid", oaid);
                if (!TextUtils.isEmpty(oaid)) {
                    PreferenceStore.putString(oaidKey, oaid);
                    oaidCallback.onResult(oaid);
                }
            }
        });
    }

    /**
     * Each map entry becomes an HTTP header, not a query or body field, and the same builder is
     * returned so callers can keep chaining add.
     */
    protected RxHttp addParams(RxHttp rxHttp, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
            rxHttp.addHeader(entry.getKey(), entry.getValue());
        }
        return rxHttp;
    }
}
