package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for the UMeng common SDK's configuration entry (com.umeng.umsdk:common, not served; an
 * ad/analytics service is not rebuilt). The OAID comes from the phone maker's identifier service,
 * which this host does not have, so the listener gets an empty id, as on a device without it.
 */
public class UMConfigure {

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}
