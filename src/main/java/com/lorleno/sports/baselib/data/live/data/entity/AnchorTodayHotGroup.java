package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class AnchorTodayHotGroup implements Serializable {
    private List<Object> hotAnchors;

    public List<Object> getHotAnchors() {
        return hotAnchors;
    }
}
