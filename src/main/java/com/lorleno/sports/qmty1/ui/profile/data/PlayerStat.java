package com.lorleno.sports.qmty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class PlayerStat implements Serializable, MultiItemEntity {
    public String assist;
    public int contentPos;
    public String goal;
    public int itemType;
    public String name;
    public String picUrl;
    public String playerIn;
    public int posSection;
    public String position;
    public String shirtNumber;

    public String getAssist() {
        return assist;
    }

    public int getContentPos() {
        return contentPos;
    }

    public String getGoal() {
        return goal;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public int getPosSection() {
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
