package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class PlayerDetailHeroData {
    public String adWR;
    public String apr;
    public String dpr;
    private int itemType;
    public String heroLogo;
    public String heroName;
    public String kda;
    public String kpr;
    public String loseNum;
    public String playCount;
    public String winNum;

    public int getItemType() {
        return itemType;
    }
}
