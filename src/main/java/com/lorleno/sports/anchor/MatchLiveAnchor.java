package com.lorleno.sports.anchor;

import java.io.Serializable;

/**
 * An anchor who streams (or will stream) the match: the room, its title and cover, the play
 * address, and whether the user booked the stream.
 */
public class MatchLiveAnchor implements Serializable {
    private String anchorId;
    private String userId;
    private String liveTitle;
    private String screenShotUrl;
    private String recordId;
    private RandomAnchorInfo.PlayAddr playAddr;
    private boolean userIsAppointment;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public RandomAnchorInfo.PlayAddr getPlayAddr() {
        return playAddr;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
