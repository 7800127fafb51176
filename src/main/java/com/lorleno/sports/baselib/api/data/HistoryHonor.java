package com.lorleno.sports.baselib.api.data;

/** A title a team has won: the competition, how many times, and the seasons. */
public class HistoryHonor {
    public String honorName;
    public int count;
    public String seasons;
}
