/*
 * Holds the author of a micro video as Gson maps it, with string getters returning "" for absent
 * values and a missing id reading as 0. It is Serializable, so it can be written with Java
 * serialization, for example into a Bundle.
 */
package com.lorleno.sports.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {
    @SerializedName("attentionStatus")
    private boolean attentionStatus;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;

    public String getHeadImgUrl() {
        return this.headImgUrl != null ? this.headImgUrl : "";
    }

    public long getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname != null ? this.nickname : "";
    }

    public boolean isAttentionStatus() {
        return this.attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
