package com.lorleno.sports.launcher.entity;

import java.io.Serializable;

/**
 * What opens a match's live screen: the match, how it is played (video or animation) and the
 * animation's start page.
 */
public class MatchLiveParams implements Serializable {

    private int matchId;
    private int playType;
    private String startAnimUrl;
    private boolean is45;

    public int getMatchId() {
        return matchId;
    }

    public int getPlayType() {
        return playType;
    }

    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public boolean isIs45() {
        return is45;
    }
}
