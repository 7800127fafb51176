package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** A row of the anchors tab's head list (item type 13): the hot matches with anchors. */
public class AnchorHotMatchGroup implements MultiItemEntity, Serializable {
    private List<AnchorHotMatch> hotMatchs;

    public AnchorHotMatchGroup(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
