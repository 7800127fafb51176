package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What NewsRepository.publishArticleOrVideo sends to release an article or a video.
 */
public class PublishArticleOrVideoReqBody implements Serializable {
    private Integer categoryId;
    private String content;
    private String coverPicture;
    private String coverPictureHd;
    private String imgUrl;
    private String keywords;
    private ArrayList<IndexLableLetterBean> labels;
    private Integer mediaType;
    private Integer pageViews;
    private String playUrl;
    private String preview;
    private String releaseSource;
    private Integer sportType;
    private String title;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public Integer getPageViews() {
        return pageViews;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public Integer getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabels(ArrayList<IndexLableLetterBean> labels) {
        this.labels = labels;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
