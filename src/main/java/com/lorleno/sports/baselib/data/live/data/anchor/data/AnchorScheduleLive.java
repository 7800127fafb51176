package com.lorleno.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorScheduleLive implements Serializable {
    private String screenShotUrl;
    private String headImageUrl;
    private String nickName;
    private String browseNum;
    private String scanCount;
    private String title;

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getTitle() {
        return title;
    }
}
