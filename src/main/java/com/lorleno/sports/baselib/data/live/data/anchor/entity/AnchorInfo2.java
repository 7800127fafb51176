package com.lorleno.sports.baselib.data.live.data.anchor.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorInfo2 implements Serializable {
    private String headImageUrl;
    private String nickname;
    private String systemDesc;
    private String anchorId;
    private String anchorHot;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorHot() {
        return anchorHot;
    }
}
