package com.lorleno.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorRankBean implements Serializable {
    private String anchorId;
    private String nickname;
    private String price;
    private String headImageUrl;
    private String isShow;
    private String fansType;
    private String experience;
    private String levelLogo;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getFansType() {
        return fansType;
    }

    public String getExperience() {
        return experience;
    }

    public String getLevelLogo() {
        return levelLogo;
    }
}
