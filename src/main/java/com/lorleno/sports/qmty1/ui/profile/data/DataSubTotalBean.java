package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class DataSubTotalBean implements Serializable {
    public int assist;
    public int goals;
    public String leaugeName;
    public int playTime;
    public int presence;
    public int red;
    public int startingNum;
    public String year;
    public int yellow;

    public int getAssist() {
        return assist;
    }

    public int getGoals() {
        return goals;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getPresence() {
        return presence;
    }

    public int getRed() {
        return red;
    }

    public int getStartingNum() {
        return startingNum;
    }

    public String getYear() {
        return year;
    }

    public int getYellow() {
        return yellow;
    }
}
