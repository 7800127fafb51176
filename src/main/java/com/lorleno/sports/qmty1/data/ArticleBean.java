package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;
import html.ElementType;
import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable, MultiItemEntity {
    public int commentCount;
    public int commentStatus;
    public String content;
    public String createdDate;
    public String headImgUrl;
    public String id;
    public String imgUrl;
    public String coverPicture;
    public String keywords;
    public List<IndexLableDetailBean> labels;
    public int likeCount;
    public int mediaType;
    public String nickName;
    public String playUrl;
    public String preview;
    public String title;
    public int userId;
    public String webShareUrl;
    public boolean attention;
    public boolean favorites;
    public int itemType;
    public boolean isLike;
    public ElementType htmlParseData;

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setHtmlParseData(ElementType htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isFavorites() {
        return favorites;
    }
    public boolean isLike() {
        return isLike;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
