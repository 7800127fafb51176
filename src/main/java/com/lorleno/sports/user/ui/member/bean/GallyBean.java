package com.lorleno.sports.user.ui.member.bean;

/**
 * One card of the member level gallery. getThisLevel: 0 the current level, 1 not reached, 2
 * reached.
 */
public class GallyBean {
    private String level;
    private int needValue;
    private int currentProgress;
    private int getThisLevel;
    private int toNextVlue;
    private String dwonString;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getNeedValue() {
        return needValue;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int isGetThisLevel() {
        return getThisLevel;
    }

    public void setGetThisLevel(int getThisLevel) {
        this.getThisLevel = getThisLevel;
    }

    public int getToNextVlue() {
        return toNextVlue;
    }

    public void setToNextVlue(int toNextVlue) {
        this.toNextVlue = toNextVlue;
    }

    public String getDwonString() {
        return dwonString;
    }

    public void setDwonString(String dwonString) {
        this.dwonString = dwonString;
    }
}
