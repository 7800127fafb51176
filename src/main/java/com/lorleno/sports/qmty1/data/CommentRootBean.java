package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class CommentRootBean implements Serializable, MultiItemEntity {
    public int args;
    public int commentCount;
    public boolean selectionShow;
    public int itemType;

    public int getArgs() {
        return args;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }
    public CommentRootBean(int itemType, int args, int commentCount) {
        this.itemType = itemType;
        this.args = args;
        this.commentCount = commentCount;
    }

    public CommentRootBean(int itemType, int args, int commentCount, boolean selectionShow) {
        this(itemType, args, commentCount);
        this.selectionShow = selectionShow;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
