package com.lorleno.sports.qmty3.model;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/** One battle of a match in a player's history (a child row of PlayerDetailMatchRecord). */
public class PlayerDetailMatchBattleInfo extends BaseNode {
    public String adr;
    public String avg;
    public String battleId;
    public String dpr;
    public List<String> equipmentImgList;
    public String heroImg;
    public String heroName;
    public String kd;
    public String kda;
    public String kpr;
    public String matchId;
    public int matchType;
    public String rating;
    public String statAssists;
    public String statDeath;
    public String statKill;
    public String statLevel;
    public String summonerSpellsOneImg;
    public String summonerSpellsTwoImg;
    public boolean win;
}
