package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorSpecial implements Serializable {
    private String image;
    private String type;
    private String anchorId;
    private String matchId;
    private int matchType;
    private String newsType;
    private String newsId;
    private String url;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUrl() {
        return url;
    }
}
