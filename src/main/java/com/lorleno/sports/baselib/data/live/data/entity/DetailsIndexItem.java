package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class DetailsIndexItem implements Serializable {
    public String data;
    public String playName;
}
