package com.lorleno.sports.qmty3.model.dota;

/** Gson bean; holds only the members its callers use. */
public class DotaDataAchieve {
    private String bigLongCount;
    private String firstBloodCount;
    private String firstTowerCount;
    private String fiveKillsCount;
    private String smallLongCount;
    private String tenKillsCount;
    private String winCount;

    public String getBigLongCount() {
        return bigLongCount;
    }

    public String getFirstBloodCount() {
        return firstBloodCount;
    }

    public String getFirstTowerCount() {
        return firstTowerCount;
    }

    public String getFiveKillsCount() {
        return fiveKillsCount;
    }

    public String getSmallLongCount() {
        return smallLongCount;
    }

    public String getTenKillsCount() {
        return tenKillsCount;
    }

    public String getWinCount() {
        return winCount;
    }
}
