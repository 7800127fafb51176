package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class PlayerDetailInfoData {
    public String adWR;
    public String adr;
    public String aliasTeam;
    public String apr;
    public String assists;
    public String assistsCount;
    public String assistsRound;
    public String bearDamageAvg;
    public String bearDamageMin;
    public String countryLogo;
    public String damageAvg;
    public String damageMin;
    public String death;
    public String deathCount;
    public String deathRound;
    public String dpr;
    public String fullNameTeam;
    public String goldPerAvg;
    public String goldPerMin;
    public String headShotRate;
    public List<PlayerDetailHeroData> heroList;
    public String impact;
    public int isFollow;
    public String kast;
    public String kda;
    public String killCount;
    public String killRound;
    public String kills;
    public String kpr;
    public String lose;
    public String mapCount;
    public String mapRate;
    public List<PlayerDetailMatchRecord> matchRecord;
    public String playerName;
    public String playerPicUrl;
    public String position;
    public String pround;
    public String rating;
    public String roundCount;
    public String soldierAvg;
    public String soldierMin;
    public String soldierSelfAvg;
    public String soldierSelfMin;
    public String teamLogo;
    public String warRate;
    public List<PlayerDetailWeaponData> weaponList;
    public String win;
}
