package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty.data.MatchIndex;

import java.io.Serializable;

/** One odds row of the live room: its play's name, its row type (the position) and its odds. */
public class DetailsIndexItem implements Serializable, MultiItemEntity {
    public MatchIndex data;
    public String playName;
    private int itemType;

    public DetailsIndexItem(String playName, int itemType) {
        this.playName = playName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
