package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchDescTeam {
    private String leftName;
    private String leftUrl;
    private String rightName;
    private String rightUrl;
    private boolean showTeam;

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
