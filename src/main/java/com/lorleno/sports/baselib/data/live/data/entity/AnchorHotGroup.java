package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The hot anchors shown at the head of a sport's anchor list. */
public class AnchorHotGroup implements Serializable {
    private List<AnchorHot> hots = new ArrayList<>();
    private String titleInfo;

    public List<AnchorHot> getHots() {
        return hots;
    }

    public void setHots(List<AnchorHot> hots) {
        this.hots = hots;
    }

    public String getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(String titleInfo) {
        this.titleInfo = titleInfo;
    }
}
