package com.lorleno.sports.qmty1.ui.community.data;

import java.io.Serializable;
import java.util.List;

public class CommunityNew implements Serializable {
    public long circleId;
    public String content;
    public String imgUrl;
    public List<String> postImgLists;
    public long replyId;
    public String userId;
    public String videoUrl;
}
