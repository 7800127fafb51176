package com.lorleno.sports.anchor;

/**
 * An anchor picked at random by the server (anchors tab, mission centre): the room to open.
 */
public class RandomAnchorInfo {

    private String anchorId;
    private String userId;
    private String title;
    private String thumbUrl;
    private PlayAddr playUrl;
    private String recordId;
    private String leagueId;
    private String isLive;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public PlayAddr getPlayUrl() {
        return playUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getIsLive() {
        return isLive;
    }

    /** The anchor's play address: the URL the player can open. */
    public static class PlayAddr {

        private String canPlayUrl;

        public String getCanPlayUrl() {
            return canPlayUrl;
        }
    }
}
