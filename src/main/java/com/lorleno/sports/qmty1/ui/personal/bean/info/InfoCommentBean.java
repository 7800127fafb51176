package com.lorleno.sports.qmty1.ui.personal.bean.info;

import java.io.Serializable;
import java.util.List;

/** A comment the user wrote on a news: its text, pictures, time and the news it belongs to. */
public class InfoCommentBean implements Serializable {
    public String commenId;
    public String newsId;
    public String newsTitle;
    public String content;
    public String createdDate;
    public List<String> imgUrls;
    public int likeCount;
    public boolean isLike;

    public String getCommenId() {
        return commenId;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
