package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorHot implements Serializable {
    private String anchorId;
    private String nickName;
    private String headImageUrl;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
