package com.lorleno.sports.qmty3.model;

/** A row of a league's team board: the team, its matches and its win rate. */
public class CompetitionTeamRankingBean {
    public String teamName;
    public String matchCount;
    public String winRate;
}
