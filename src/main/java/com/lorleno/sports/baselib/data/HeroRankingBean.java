package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class HeroRankingBean implements Serializable {
    public int matchCount;
    public int adWR;
    public int useRate;
    public int banCount;
    public int banRate;
    public int kda;
    public int firstBloodRate;
    public int firstTowerRate;
    public int fiveKillRate;
    public int tenKillRate;
    private String leftItem;
    public int ptime;
    public int kpr;
    public int apr;
    public int dpr;

    public static class DataItem implements Serializable {
    }

    public String getLeftItem() {
        return leftItem;
    }
}
