package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A player of a basketball team's lineup (type 2), or the list's column heads (type 1): number, name, position, points per game. */
public class TeamDataBasketPlayer implements MultiItemEntity {
    public int itemType = 2;
    public String shirtNumber;
    public String playerName;
    public String position;
    public String points;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
