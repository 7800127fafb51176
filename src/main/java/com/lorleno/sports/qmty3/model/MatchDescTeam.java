package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchDescTeam {
    private String leftName;
    private String leftUrl;
    private String rightName;
    private String rightUrl;
    private boolean showTeam;

    public MatchDescTeam() {
    }

    /** The two teams of a match, shown. */
    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
        this.showTeam = true;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public boolean isShowTeam() {
        return showTeam;
    }
}
