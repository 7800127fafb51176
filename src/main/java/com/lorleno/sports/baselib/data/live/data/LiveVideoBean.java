package com.lorleno.sports.baselib.data.live.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LiveVideoBean implements Serializable {
    private String title;
    private String startTime;
    private String anchorNickName;
    private String videoDuration;
    private String videoQuality;
    private String browseNum;
    private String barrageNum;
    private String anchorAvatar;
    private String coverPic;

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getBarrageNum() {
        return barrageNum;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getCoverPic() {
        return coverPic;
    }
}
