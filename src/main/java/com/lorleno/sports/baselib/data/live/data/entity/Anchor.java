package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.AnchorInfo;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class Anchor implements Serializable {
    private List<AnchorHot> hotAnchorList;
    private List<AnchorInfo> matchLiveList;
    private List<AnchorInfo> footballMatch;
    private List<AnchorInfo> basketballMatch;
    private List<AnchorInfo> tennisMatch;
    private List<AnchorInfo> baseballMatch;
    private List<AnchorInfo> rookieMatch;

    public List<AnchorHot> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }
}
