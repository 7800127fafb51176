package com.lorleno.sports.baselib.api.data;

/** The answer of following or unfollowing a league: how many leagues are followed now, of at most maxNum. */
public class AttentionResultBean {
    public int num;
    public int maxNum;

    public int getNum() {
        return num;
    }

    public int getMaxNum() {
        return maxNum;
    }
}
