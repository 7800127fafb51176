package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorPublish implements Serializable {
    public String videoUrl;
    public String userId;
    public String postImgLists;
    public String imgUrl;
    public String content;
    public int replyId;
    public int circleId;
}
