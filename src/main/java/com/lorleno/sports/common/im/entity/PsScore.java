package com.lorleno.sports.common.im.entity;

/** Gson bean of a pushed football "PsScore" value (see ScoreFieldFactory). */
public class PsScore extends MatchPush {
    /** Normal-time goals of both sides, set when the push is handled. */
    public int totalScore;

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
