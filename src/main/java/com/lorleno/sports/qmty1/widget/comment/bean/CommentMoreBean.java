/*
 * A list entity that always reports item type 3 to the multi-item adapter and carries three
 * mutable long counts, total, position and position count, which are only set and read through
 * plain accessors.
 */
package com.lorleno.sports.qmty1.widget.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMoreBean implements MultiItemEntity {

    private long totalCount;

    private long position;

    private long positionCount;


    @Override
    public int getItemType() {
        // The constant 3 is the key the multi-item adapter matches to pick this row's view type,
        // so every instance maps to the same layout.
        return 3;
    }

    public long getPosition() {
        return position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
