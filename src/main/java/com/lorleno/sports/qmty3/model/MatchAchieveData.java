package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchAchieveData {
    private int resId;

    public MatchAchieveData() {
    }

    public MatchAchieveData(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
