package com.lorleno.sports.qmty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class PointsBean implements Serializable, MultiItemEntity {
    public int contentPos;
    public int itemType;
    public int drawNum;
    public String groupName;
    public boolean isNormal;
    public int loseNum;
    public int rank;
    public int score;
    public String teamName;
    public int winNum;

    public int getContentPos() {
        return contentPos;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
