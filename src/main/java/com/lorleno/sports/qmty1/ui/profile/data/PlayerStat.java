package com.lorleno.sports.qmty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class PlayerStat implements Serializable, MultiItemEntity {
    public int assist;
    public int contentPos;
    public int goal;
    public int itemType;
    public String name;
    public String picUrl;
    public int playerIn;
    public String posSection;
    public String position;
    public String shirtNumber;

    public int getAssist() {
        return assist;
    }

    public int getContentPos() {
        return contentPos;
    }

    public int getGoal() {
        return goal;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPlayerIn() {
        return playerIn;
    }

    public String getPosSection() {
        return posSection;
    }

    public String getPosition() {
        return position;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
