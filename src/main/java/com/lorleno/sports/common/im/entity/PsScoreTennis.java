package com.lorleno.sports.common.im.entity;

/** A pushed baseball/tennis score: the match, the period it fell in and the score itself. */
public class PsScoreTennis {
    public int matchId;
    /** The period's name as shown in the score popup. */
    public String chapterDes;
    public PsScore pushScore;

    public int getMatchId() {
        return matchId;
    }
}
