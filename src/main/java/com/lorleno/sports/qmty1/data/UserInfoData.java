package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

/** The author line of a post: who wrote it and when. */
public class UserInfoData implements Serializable {
    public String userId;
    public String nickname;
    public String headImgUrl;
    public String dateTime;

    public UserInfoData(String userId, String nickname, String headImgUrl, String dateTime) {
        this.userId = userId;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.dateTime = dateTime;
    }
}
