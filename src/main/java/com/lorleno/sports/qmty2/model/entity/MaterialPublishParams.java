package com.lorleno.sports.qmty2.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the publish screen starts from: the picked matches (one or two), and whether they came from the match picker. */
public class MaterialPublishParams implements Serializable {
    private final List<MaterialPublishMatch> matchList = new ArrayList<>();
    private boolean fromMatchSelect;

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    /** Adds a picked match. */
    public void setMatch(MaterialPublishMatch match) {
        matchList.add(match);
    }

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
        return this;
    }
}
