package com.lorleno.sports.common.manager;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * An anchor's stream: the play address is a JSON object of definition name to address, or a
 * single address (the original).
 */
public class LivePlayUrlProvider extends PlayUrlProvider {

    @Override
    public void setPlayAddr(String playAddr) {
        urls.clear();
        if (TextUtils.isEmpty(playAddr)) {
            return;
        }
        String text = playAddr.trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                Iterator<String> names = json.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    String url = json.optString(name);
                    if (!TextUtils.isEmpty(url)) {
                        urls.put(name, url);
                    }
                }
                return;
            } catch (Exception e) {
                // not JSON after all: taken as one address below
            }
        }
        urls.put(ORIGINAL, text);
    }
}
