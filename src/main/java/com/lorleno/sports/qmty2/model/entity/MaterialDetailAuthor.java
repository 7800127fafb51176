package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialDetailAuthor {
    private String continuousRed;
    private String headUrl;
    private String levelLabel;
    private String nickname;
    private int platformLabel;
    private String userId;
    private String weekNum;
    private String weekWinCount;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlatformLabel() {
        return platformLabel;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWeekWinCount() {
        return weekWinCount;
    }
}
