package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

/** The counts under a post: comments, likes, shares, and whether the user liked it. */
public class InfoFunctionItemData implements Serializable {
    public int commentCount;
    public int likeCount;
    public int shareCount;
    public boolean isLike;

    public InfoFunctionItemData(int commentCount, int likeCount, int shareCount, boolean isLike) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.isLike = isLike;
    }
}
