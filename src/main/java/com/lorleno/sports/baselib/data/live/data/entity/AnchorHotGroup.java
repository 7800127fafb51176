package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.AnchorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The hot anchors shown at the head of a sport's anchor list. */
public class AnchorHotGroup implements Serializable {
    private List<AnchorInfo> hots = new ArrayList<>();
    private String titleInfo;

    public List<AnchorInfo> getHots() {
        return hots;
    }

    public void setHots(List<AnchorInfo> hots) {
        this.hots = hots;
    }

    public String getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(String titleInfo) {
        this.titleInfo = titleInfo;
    }
}
