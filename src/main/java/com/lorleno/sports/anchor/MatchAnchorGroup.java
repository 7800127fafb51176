package com.lorleno.sports.anchor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The anchors of one match (matchList) and the anchors streaming other matches (otherMatchList),
 * with the match's status ("3" going).
 */
public class MatchAnchorGroup implements Serializable {
    private List<MatchLiveAnchor> matchList;
    private List<AnchorInfo> otherMatchList;
    private String matchStatus;

    /** Never null: an empty list when the answer has none. */
    public List<MatchLiveAnchor> getMatchList() {
        return matchList == null ? new ArrayList<>() : matchList;
    }

    /** Never null: an empty list when the answer has none. */
    public List<AnchorInfo> getOtherMatchList() {
        return otherMatchList == null ? new ArrayList<>() : otherMatchList;
    }

    public String getMatchStatus() {
        return matchStatus;
    }
}
