package com.lorleno.sports.baselib.data.live.data.itemdata;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LoginGift implements Serializable {
    private String appOpenImg;
    private int status;

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public int getStatus() {
        return status;
    }
}
