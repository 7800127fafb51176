package com.lorleno.sports.qmty3.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class CsOutsPlayer implements MultiItemEntity {
    public int itemType;
    private String adr;
    private String assists;
    private String assistsFlash;
    private String deaths;
    private String fkDiff;
    private String headshot;
    private String kast;
    private String kdDiff;
    private String kills;
    private String playerCnName;
    private String playerPicUrl;
    private String rating20;

    public String getAdr() {
        return adr;
    }

    public String getAssists() {
        return assists;
    }

    public String getAssistsFlash() {
        return assistsFlash;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getFkDiff() {
        return fkDiff;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getKast() {
        return kast;
    }

    public String getKdDiff() {
        return kdDiff;
    }

    public String getKills() {
        return kills;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getRating20() {
        return rating20;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
