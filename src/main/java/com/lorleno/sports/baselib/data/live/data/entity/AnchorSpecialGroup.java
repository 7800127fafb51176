package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** A row of the anchors tab's head list (item type 2): the special topics. */
public class AnchorSpecialGroup implements MultiItemEntity, Serializable {
    private List<AnchorSpecial> specials;

    public AnchorSpecialGroup(List<AnchorSpecial> specials) {
        this.specials = specials;
    }

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
