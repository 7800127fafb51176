package com.lorleno.sports.launcher.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What opens a match's live screen: the match, how it is played (video with its URL and headers,
 * or animation) and the animation's start page.
 */
public class MatchLiveParams implements Serializable {

    private int matchId;
    private int playType;
    private String startAnimUrl;
    private boolean is45;
    private String playUrl;
    private HashMap<String, String> map;
    private boolean openFullScreen;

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

    public String getPlayUrl() {
        return playUrl;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
