package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class CompetitionTeamWorldRankingType {
    public int id;
    public String value;
}
