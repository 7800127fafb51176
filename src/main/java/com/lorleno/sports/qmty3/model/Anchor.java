package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class Anchor {
    private String anchorImg;
    private String anchorname;
    private String liveTitle;

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public static class AnchorInfo {
    }
}
