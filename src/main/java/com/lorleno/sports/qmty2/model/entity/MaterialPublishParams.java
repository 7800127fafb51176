package com.lorleno.sports.qmty2.model.entity;

import java.io.Serializable;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MaterialPublishParams implements Serializable {
    private List<MaterialPublishMatch> matchList;
    private boolean fromMatchSelect;
    private MaterialPublishMatch match;

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    public void setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
    }

    public void setMatch(MaterialPublishMatch match) {
        this.match = match;
    }
}
