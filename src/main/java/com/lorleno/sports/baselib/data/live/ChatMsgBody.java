package com.lorleno.sports.baselib.data.live;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
@Entity
public class ChatMsgBody implements Serializable {
    private String userId;
    private String nobleLevel;
    private String wealthImgUrl;
    @PrimaryKey
    @NonNull
    private String msgUid;
    private long sendTime;
    private int msgType;
    private boolean historyMsg;
    private String pushTime;
    private String content;
    private String nickName;
    private String sign;
    private String mountName;
    private long tempTime;
    @Ignore
    private Object tag;
    private String continuityStatus;
    private String count;
    private String id;
    @Ignore
    private int status;
    private String identity;
    private String sessionId;
    private String fromAccount;
    private String wealthLevel;
    private String linkUserId;
    private int indexPos;
    private String multiple;
    @Ignore
    private int qzNum;
    private int roomShowType;
    private String contentColor;
    private String linkNickName;
    private String mountUrl;
    private String headUrl;
    private int experienceLevel;
    private String isLink;
    @Ignore
    private String userType;
    @Ignore
    private String userLevel;
    @Ignore
    private String fontColor;
    @Ignore
    private long creatTime;
    @Ignore
    private String roomRecordId;
    private String leftUrl;
    private String centerUrl;
    private String rightUrl;
    @Ignore
    private String colorBarrageBotColor;
    @Ignore
    private String colorBarrageLogoUrl;
    @Ignore
    private String colorBarrageName;
    @Ignore
    private String colorBarrageFont;
    @Ignore
    private String animationUrl;
    @Ignore
    private String qz;
    @Ignore
    private String envelopeType;
    @Ignore
    private String isLucky;

    public ChatMsgBody() {
    }

    /**
     * A message written in this room by the signed-in user (linkUserId/linkNickName: the user it
     * replies to).
     */
    public ChatMsgBody(long creatTime, String roomRecordId, String userId, String nickName, String headUrl,
                       int msgType, String content, String contentColor, String fontColor, String identity,
                       int count, String wealthLevel, String nobleLevel, long sendTime, String linkUserId,
                       String linkNickName, boolean historyMsg, String msgUid) {
        this.creatTime = creatTime;
        this.roomRecordId = roomRecordId;
        this.userId = userId;
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.msgType = msgType;
        this.content = content;
        this.contentColor = contentColor;
        this.fontColor = fontColor;
        this.identity = identity;
        this.count = String.valueOf(count);
        this.wealthLevel = wealthLevel;
        this.nobleLevel = nobleLevel;
        this.sendTime = sendTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
        this.historyMsg = historyMsg;
        this.msgUid = msgUid;
    }

    public String getUserId() {
        return userId;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getMountName() {
        return mountName;
    }

    public long getTempTime() {
        return tempTime;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public String getCount() {
        return count;
    }

    public Object getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public int getIndexPos() {
        return indexPos;
    }

    public String getMultiple() {
        return multiple;
    }

    public int getQzNum() {
        return qzNum;
    }

    public int getRoomShowType() {
        return roomShowType;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public void setColorBarrageFont(String colorBarrageFont) {
        this.colorBarrageFont = colorBarrageFont;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public void setColorBarrageName(String colorBarrageName) {
        this.colorBarrageName = colorBarrageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContinuityStatus(int continuityStatus) {
        this.continuityStatus = String.valueOf(continuityStatus);
    }

    /** The IM message's text form (ChatMessageConverter). */
    public void setContinuityStatus(String continuityStatus) {
        this.continuityStatus = continuityStatus;
    }

    public void setCount(int count) {
        this.count = String.valueOf(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHistoryMsg(boolean historyMsg) {
        this.historyMsg = historyMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId(long id) {
        this.id = String.valueOf(id);
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomShowType(int roomShowType) {
        this.roomShowType = roomShowType;
    }

    public void setRoomShowType(String roomShowType) {
        this.roomShowType = toInt(roomShowType);
    }

    public void setSendTime(String sendTime) {
        this.sendTime = toLong(sendTime);
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    private static long toLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getUserType() {
        return userType;
    }

    public int getStatus() {
        return status;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
