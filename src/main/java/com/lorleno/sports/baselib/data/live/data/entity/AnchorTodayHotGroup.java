package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.anchor.AnchorInfo;

import java.io.Serializable;
import java.util.List;

/** A row of the anchors tab's head list (item type 14): today's hot anchors, shown in the anchor list below the head. */
public class AnchorTodayHotGroup implements MultiItemEntity, Serializable {
    private List<AnchorInfo> hotAnchors;

    public AnchorTodayHotGroup(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
