package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class UserWealth implements Serializable {
    private int wealthLevel;
    private String wealthLevelImg;
    private String nextWealthLevelImg;
    private int nextWealthLevelDifferExperience;
    private int experiencePercentage;

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public String getNextWealthLevelImg() {
        return nextWealthLevelImg;
    }

    public int getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }

    public int getExperiencePercentage() {
        return experiencePercentage;
    }
}
