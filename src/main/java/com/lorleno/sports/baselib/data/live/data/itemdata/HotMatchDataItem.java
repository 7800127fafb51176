package com.lorleno.sports.baselib.data.live.data.itemdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A row of the hot-matches grid: its row type, how many columns it spans, and its data (the
 * recommendation list, a section's JumpLinkItem, a live room or a match). Rows of a section also
 * keep the position of the section's first row.
 */
public class HotMatchDataItem implements Serializable, MultiItemEntity {
    private int firstPosition;
    private int itemType;
    private int spanSize;
    private transient Object data;

    public HotMatchDataItem(int itemType, int spanSize, Object data) {
        this(-1, itemType, spanSize, data);
    }

    public HotMatchDataItem(int firstPosition, int itemType, int spanSize, Object data) {
        this.firstPosition = firstPosition;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public Object getData() {
        return data;
    }
}
