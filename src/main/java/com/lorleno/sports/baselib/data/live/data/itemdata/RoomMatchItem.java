package com.lorleno.sports.baselib.data.live.data.itemdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import java.io.Serializable;

/** A match row of a grid list: its row type, how many columns it spans, and the match. */
public class RoomMatchItem implements Serializable, MultiItemEntity {
    private int itemType;
    private int spanSize;
    private HotMatchEntity data;

    public RoomMatchItem(int itemType, int spanSize, HotMatchEntity data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HotMatchEntity getData() {
        return data;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
