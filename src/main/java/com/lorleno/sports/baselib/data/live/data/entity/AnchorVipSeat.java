package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorVipSeat implements Serializable {
    private String headImgUrl;
    private String badgeUrl;
    private String nickname;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
