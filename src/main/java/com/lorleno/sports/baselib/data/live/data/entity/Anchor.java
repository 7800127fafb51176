package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.AnchorInfo;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class Anchor implements Serializable {
    private List<Object> hotAnchorList;
    private List<Object> matchLiveList;
    private String footballMatch;
    private String basketballMatch;
    private String tennisMatch;
    private String baseballMatch;
    private List<AnchorInfo> rookieMatch;

    public List<Object> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<Object> getMatchLiveList() {
        return matchLiveList;
    }

    public String getFootballMatch() {
        return footballMatch;
    }

    public String getBasketballMatch() {
        return basketballMatch;
    }

    public String getTennisMatch() {
        return tennisMatch;
    }

    public String getBaseballMatch() {
        return baseballMatch;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }
}
