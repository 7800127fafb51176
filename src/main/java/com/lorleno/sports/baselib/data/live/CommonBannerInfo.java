package com.lorleno.sports.baselib.data.live;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class CommonBannerInfo implements Serializable {
    private String imgUrl;
    private String title;
    private String relateType;
    private String transit;
    private String redirectType;
    private String link;
    private String sportType;
    private String mediaType;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRelateType() {
        return relateType;
    }

    public String getTransit() {
        return transit;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getLink() {
        return link;
    }

    public String getSportType() {
        return sportType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }
}
