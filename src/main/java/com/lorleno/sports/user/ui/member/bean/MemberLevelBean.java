package com.lorleno.sports.user.ui.member.bean;

/**
 * The user's member level and points.
 */
public class MemberLevelBean {
    private int currentLevel;
    private int currentLevelValue;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }
}
