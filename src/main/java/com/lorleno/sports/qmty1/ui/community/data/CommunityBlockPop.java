package com.lorleno.sports.qmty1.ui.community.data;

import java.io.Serializable;

public class CommunityBlockPop implements Serializable {
    public String bannedTime;
    public String dayNum;
    public int isBanned;
    public String nickname;
    public String removeBannedTime;

    public String getBannedTime() {
        return bannedTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }
}
