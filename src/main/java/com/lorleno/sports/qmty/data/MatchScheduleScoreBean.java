package com.lorleno.sports.qmty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * A match row of a score list. itemType is the row kind of the list adapters (1 started, 2 not
 * started); dataType is the list section the match sits in, matched against MatchScoreRootBean.type.
 */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;
    public int dataType;
    public int itemType;

    public MatchScheduleScoreBean() {
    }

    public MatchScheduleScoreBean(int itemType, int dataType, MatchScheduleListItemBean match) {
        this.itemType = itemType;
        this.dataType = dataType;
        this.match = match;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
