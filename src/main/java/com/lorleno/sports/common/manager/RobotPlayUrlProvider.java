package com.lorleno.sports.common.manager;

import android.text.TextUtils;

/**
 * A robot anchor's (HLS) stream: the play address is one address; a high-definition copy may be
 * added once it is fetched, and then plays by default.
 */
public class RobotPlayUrlProvider extends PlayUrlProvider {

    @Override
    public void setPlayAddr(String playAddr) {
        urls.clear();
        if (!TextUtils.isEmpty(playAddr)) {
            urls.put(STANDARD, playAddr.trim());
        }
    }
}
