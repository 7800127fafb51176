/*
 * Describes a third-party login account as Gson reads it from JSON, and is Serializable so it can
 * be passed whole. The avatar, nickname and open id getters route their fields through
 * TextFormatter.orEmpty, while getThirdType returns its raw field. Two getter and setter pairs
 * reach the same isBind field.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import text.TextFormatter;

public class ThirdLoginData implements Serializable {
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("isBind")
    private boolean isBind;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openId")
    private String openId;
    @SerializedName("platform")
    private int platform;
    @SerializedName("thirdType")
    private String thirdType;

    /**
     * Goes through TextFormatter.orEmpty rather than returning the field directly, as do
     * getNickName and getOpenId. getThirdType below does not.
     */
    public String getHeadImg() {
        return TextFormatter.orEmpty(headImg);
    }

    public String getNickName() {
        return TextFormatter.orEmpty(nickName);
    }

    public String getOpenId() {
        return TextFormatter.orEmpty(openId);
    }

    public int getPlatform() {
        return platform;
    }

    public String getThirdType() {
        return thirdType;
    }

    public boolean isBind() {
        return isBind;
    }

    /**
     * Reads the same isBind field as isBind(), so either name gives the same value.
     */
    public boolean isIsBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Writes the same field as setBind, so the last of the two calls wins.
     */
    public void setIsBind(boolean bind) {
        isBind = bind;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
