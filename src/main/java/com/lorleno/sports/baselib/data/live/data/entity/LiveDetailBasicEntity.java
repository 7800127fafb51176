package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LiveDetailBasicEntity implements Serializable {
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}
