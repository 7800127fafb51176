package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MatchItemBean {
    private String guestScore;
    private String guestTeamLogoUrl;
    private String guestTeamName;
    private String hostScore;
    private String hostTeamLogoUrl;
    private String hostTeamName;
    private String leftTime;
    private String matchName;
    private String rightTime;
    private int state;
    private boolean detail;
    private boolean finishMatch;
    private boolean showRightSmall;

    public String getGuestScore() {
        return guestScore;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getRightTime() {
        return rightTime;
    }

    public int getState() {
        return state;
    }

    public boolean isDetail() {
        return detail;
    }

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public boolean isShowRightSmall() {
        return showRightSmall;
    }
}
