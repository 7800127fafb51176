package com.lorleno.sports.common.im.entity;

/** Gson bean of a pushed football match event (goal, card); more members follow its readers. */
public class EventBean {
    public int matchId;
    public int eventType;
    public int team;
    public int homeNum;
    public int awayNum;
    public int totalNum;

    public int getMatchId() {
        return matchId;
    }
}
