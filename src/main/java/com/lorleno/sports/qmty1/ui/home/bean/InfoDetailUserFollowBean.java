package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class InfoDetailUserFollowBean implements Serializable {
    public String status;
    public String time;
    public String userHeadImg;
    public String userId;
    public String userName;
    public boolean hasFollow;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
