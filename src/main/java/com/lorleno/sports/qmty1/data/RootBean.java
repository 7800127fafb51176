package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class RootBean implements Serializable, MultiItemEntity {
    public int args;
    public int itemType;
    public int commentCount;

    public int getArgs() {
        return args;
    }
    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int commentCount) {
        this(itemType, args);
        this.commentCount = commentCount;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
