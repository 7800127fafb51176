package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the substitutes list: a header (item type 1 substitutes, 2 injured, 3 doubtful) or,
 * with item type 4, one host and one guest player side by side; isHurt marks rows of the injury
 * list.
 */
public class FootballSubstituteLineup implements MultiItemEntity, Serializable {
    public int itemType;
    public MatchLineupItemBean hostItem;
    public MatchLineupItemBean guestItem;
    public boolean isHurt;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MatchLineupItemBean getHostItem() {
        return hostItem;
    }

    public MatchLineupItemBean getGuestItem() {
        return guestItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }
}
