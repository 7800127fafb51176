/*
 * Holds an author's id, nickname, avatar URL and follow flag as parsed by Gson. The String getters
 * return an empty string instead of null, so views can set the nickname or load the avatar without
 * checks.
 */
package com.lorleno.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable{

    /** 用户ID */
    @SerializedName("id")
    private long id;
    /** 昵称 */
    @SerializedName("nickname")
    private String nickname;
    /** 头像 */
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Drives the selected state of the follow control in the feed adapter; false when absent from
     * the JSON.
     */
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }
}
