package com.lorleno.sports.qmty3.model;

/** A row of a league's player board: the player, the team and the player's KDA. */
public class CompetitionPlayerRankingBean {
    public String playerName;
    public String teamName;
    public String kda;
}
