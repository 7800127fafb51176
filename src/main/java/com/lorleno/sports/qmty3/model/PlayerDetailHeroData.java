package com.lorleno.sports.qmty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class PlayerDetailHeroData implements MultiItemEntity {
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

    public PlayerDetailHeroData() {
    }

    public PlayerDetailHeroData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
