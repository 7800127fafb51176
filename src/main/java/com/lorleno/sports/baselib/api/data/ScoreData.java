package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A block of a standings page: a group's name (type 1) or a group's table with its place bands (type 2). */
public class ScoreData implements MultiItemEntity {
    public int itemType = 2;
    public String groupName;
    public List<ScoreDataBean> stat;
    public List<Promotion> promotions;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ScoreDataBean> getStat() {
        return stat;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }
}
