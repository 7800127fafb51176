package com.lorleno.sports.qmty4.cdn;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

import app.core.prefs.Md5Utils;
import app.network.SignKeyManager;

/**
 * Signs a request (rxhttp's signer, set in Application.initNetwork): the MD5 of the app id from the
 * sign key, the URL's path, the parameters sorted by name and the request's server-time stamp that the HTTP
 * layer passes, e.g. md5("app-1/api-news/page" + "a=1&b=2" + "1700000000000").
 */
public final class CdnSigner {
    private static final CdnSigner INSTANCE = new CdnSigner();

    private CdnSigner() {
    }

    public static CdnSigner getInstance() {
        return INSTANCE;
    }

    public String sign(String url, Map<String, String> params, String timestamp) {
        StringBuilder text = new StringBuilder();
        text.append(SignKeyManager.getInstance().getAppId());
        String path = Uri.parse(url).getPath();
        text.append(path == null ? "" : path);
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(param.getKey()).append('=').append(param.getValue());
            }
        }
        text.append(query).append(timestamp == null ? "" : timestamp);
        return Md5Utils.md5(text.toString());
    }
}
