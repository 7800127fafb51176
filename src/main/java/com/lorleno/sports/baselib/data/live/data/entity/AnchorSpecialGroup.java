package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorSpecialGroup implements Serializable {
    private String specials;

    public String getSpecials() {
        return specials;
    }
}
