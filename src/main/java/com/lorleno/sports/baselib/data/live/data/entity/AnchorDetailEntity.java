package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorDetailEntity implements Serializable {
    private int anchorId;

    public int getAnchorId() {
        return anchorId;
    }
}
