package com.lorleno.sports.qmty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class CompetetionTeamInfoBean implements MultiItemEntity {
    public String fromTeamName;
    public String honorTime;
    public String joinTime;
    public String leaveTime;
    public int leftDrawable;
    public String leftText;
    public String middleText;
    public String playerLogo;
    public String postion;
    public String price;
    public String ranking;
    public String rightText;
    public int titleType;
    public String toTeamName;
    public int transfer;

    @Override
    public int getItemType() {
        return titleType;
    }
}
