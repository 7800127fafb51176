package com.lorleno.sports.baselib.data.live.data.anchor.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorFindHotData implements MultiItemEntity, Serializable {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
