package com.lorleno.sports.qmty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The heading row of a score list section (row kind 0): its text and the section type that the
 * section's matches carry as dataType.
 */
public class MatchScoreRootBean implements MultiItemEntity {
    public int type;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
