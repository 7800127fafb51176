package com.lorleno.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorScheduleNews implements Serializable {
    private String title;
    private String imgUrl;
    private int mediaType;
    private int commentCount;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
