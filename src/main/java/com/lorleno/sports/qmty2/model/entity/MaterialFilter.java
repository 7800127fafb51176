package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialFilter {
    private String leagueId;
    private String leagueName;
    private boolean selected;
    private boolean lastSelected;

    public MaterialFilter() {
    }

    public MaterialFilter(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLastSelected(boolean lastSelected) {
        this.lastSelected = lastSelected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
