package com.lorleno.sports.qmty1.data;


public class AnchorZoneParams extends ZoneParams {
    public String anchorId;
    public String from;

    public String getAnchorId() {
        return anchorId;
    }
    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public AnchorZoneParams setFrom(String from) {
        this.from = from;
        return this;
    }
}
