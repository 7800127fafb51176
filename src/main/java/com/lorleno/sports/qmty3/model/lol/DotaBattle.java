package com.lorleno.sports.qmty3.model.lol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class DotaBattle implements MultiItemEntity {
    public int itemType;
    private String fiveKillRate;
    private String heroImg;
    private String heroName;
    private String itemColorIndex;
    private String oneBloodRate;
    private String oneTowerRate;
    private String tenKillRate;
    private String wRate;
    private boolean hostFlag;

    public String getFiveKillRate() {
        return fiveKillRate;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getItemColorIndex() {
        return itemColorIndex;
    }

    public String getOneBloodRate() {
        return oneBloodRate;
    }

    public String getOneTowerRate() {
        return oneTowerRate;
    }

    public String getTenKillRate() {
        return tenKillRate;
    }

    public String getWRate() {
        return wRate;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
