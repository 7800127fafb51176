/*
 * Gson model of the JSON carried in a chat text message. ChatMessageConverter fills it and copies
 * it field by field into ChatMsgBody. Most fields are strings, including flags and counts such as
 * isLucky, count and multiple. creatTime, type and experienceLevel are numeric and read as 0 when
 * absent, while missing strings stay null.
 */
package com.lorleno.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImMessageContent {
    @SerializedName("wealthLevel")
    public String wealthLevel;
    @SerializedName("nobleLevel")
    public String nobleLevel;
    /**
     * Numeric in the JSON. A non-numeric string here makes Gson throw, and the converter then
     * returns null for the whole message.
     */
    @SerializedName("creatTime")
    public long creatTime;
    @SerializedName("userId")
    public String userId;
    @SerializedName("contentColor")
    public String contentColor;
    @SerializedName("content")
    public String content;
    @SerializedName("count")
    public String count;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("type")
    public int type;
    @SerializedName("experienceLevel")
    public int experienceLevel;
    @SerializedName("continuityStatus")
    public String continuityStatus;
    @SerializedName("roomShowType")
    public String roomShowType;
    @SerializedName("rightUrl")
    public String rightUrl;
    @SerializedName("leftUrl")
    public String leftUrl;
    @SerializedName("animationUrl")
    public String animationUrl;
    @SerializedName("isLink")
    public String isLink;
    @SerializedName("qz")
    public String qz;
    @SerializedName("mountUrl")
    public String mountUrl;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("roomRecordId")
    public String roomRecordId;
    /**
     * Has no SerializedName, so Gson matches the key by the field name itself, which gives the
     * same key; linkNickName works the same way.
     */
    public String linkUserId;
    @SerializedName("multiple")
    public String multiple;
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    public String linkNickName;
    @SerializedName("isLucky")
    public String isLucky;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;
    @SerializedName("sign")
    public String sign;
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;
    @SerializedName("mountName")
    public String mountName;
    @SerializedName("colorBarrageName")
    public String colorBarrageName;
    @SerializedName("centerUrl")
    public String centerUrl;
    @SerializedName("identity")
    public String identity;
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;
    @SerializedName("envelopeType")
    public String envelopeType;
}
