package com.lorleno.sports.qmty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The date row of a score list (row kind 3): the day's text, its start time and match status. */
public class MatchTimeBean implements MultiItemEntity {
    private long matchTime;
    private int status;
    private String value;

    public long getMatchTime() {
        return matchTime;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
