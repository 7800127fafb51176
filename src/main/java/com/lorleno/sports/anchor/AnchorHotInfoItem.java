package com.lorleno.sports.anchor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hot match of a tournament with the anchors covering it; countIndex and currentAnchor track
 * which anchor the flipper shows.
 */
public class AnchorHotInfoItem implements Serializable {

    private String matchId;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private Boolean userIsAppointment;
    private List<AnchorInfo> anchorList;
    private transient List<ChildAnchor> childAnchors;
    private transient int countIndex;
    private transient AnchorInfo currentAnchor;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public Boolean getUserIsAppointment() {
        return userIsAppointment;
    }

    public List<AnchorInfo> getAnchorList() {
        return anchorList;
    }

    public List<ChildAnchor> getChildAnchors() {
        if (childAnchors == null) {
            childAnchors = new ArrayList<>();
        }
        return childAnchors;
    }

    public int getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(int countIndex) {
        this.countIndex = countIndex;
    }

    public AnchorInfo getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(AnchorInfo currentAnchor) {
        this.currentAnchor = currentAnchor;
    }
}
