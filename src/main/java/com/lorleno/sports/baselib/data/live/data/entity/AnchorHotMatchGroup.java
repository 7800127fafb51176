package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class AnchorHotMatchGroup implements Serializable {
    private List<AnchorHotMatch> hotMatchs;

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }
}
