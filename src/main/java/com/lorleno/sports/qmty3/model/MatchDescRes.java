package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchDescRes {
    private MatchDesc away;
    private MatchDesc host;
    private boolean showCenter;

    public MatchDesc getAway() {
        return away;
    }

    public MatchDesc getHost() {
        return host;
    }

    public boolean isShowCenter() {
        return showCenter;
    }
}
