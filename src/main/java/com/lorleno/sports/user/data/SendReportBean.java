/*
 * Holds one report submission for Gson. It carries a user id, a list of numeric type ids, free
 * text and a list of image strings, and each is written under the JSON key named in its
 * @SerializedName annotation.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendReportBean {
    @SerializedName("uid")
    private long uid;
    @SerializedName("types")
    private List<Long> types;
    @SerializedName("content")
    private String content;
    @SerializedName("images")
    private List<String> images;

    /**
     * Both lists are stored by reference, so any later change to the caller's lists also shows in
     * this object and in JSON made from it.
     */
    public SendReportBean(long uid, List<Long> types, String content, List<String> images) {
        this.uid = uid;
        this.types = types;
        this.content = content;
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Long> getTypes() {
        return types;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setTypes(List<Long> types) {
        this.types = types;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
