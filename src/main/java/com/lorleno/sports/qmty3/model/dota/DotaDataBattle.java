package com.lorleno.sports.qmty3.model.dota;

/** Gson bean; holds only the members its callers use. */
public class DotaDataBattle extends BaseDataBattle {
    private int bigDragonId;
    private String durationStr;
    private int firstBloodId;
    private int firstTowerId;
    private int fiveKillId;
    private int smallDragonId;
    private int tenKillId;
    private int timePlayed;

    public int getBigDragonId() {
        return bigDragonId;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public int getTimePlayed() {
        return timePlayed;
    }
}
