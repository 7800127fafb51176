package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live room as the room page shows it: the basic info, the stream and the recommended anchors,
 * merged from the room's three requests by build.
 */
public class LiveDetailEntityV4 extends LiveDetailBasicEntity {
    private int liveStatus;
    private String playAddr;
    private String vid;
    private String hasHighVideo;
    private List<RecommendAnchorBean> noPlayRecommendList = new ArrayList<>();

    public LiveDetailEntityV4() {
    }

    private LiveDetailEntityV4(LiveDetailBasicEntity basic) {
        super(basic);
    }

    /** An anchor recommended while the room can't play. */
    public static class RecommendAnchorBean implements Serializable {
        private String anchorId;
        private String nickname;
        private String anchorHot;
        private String leagueId;
        private String liveHeadImage;
        private String liveImage;
        private String screenShotUrl;
        private String videoType;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAnchorHot() {
            return anchorHot;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLiveHeadImage() {
            return liveHeadImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public String getVideoType() {
            return videoType;
        }
    }

    /** The room's anchor. */
    public static class AnchorDetailBean implements Serializable {
        private String userId;
        private String roomId;
        private String nickname;
        private String levelImg;
        private String headImageUrl;
        private String fansType;
        private String fans;
        private String isRobot;
        private String profile;

        public String getUserId() {
            return userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getFansType() {
            return fansType;
        }

        public String getFans() {
            return fans;
        }

        public String getIsRobot() {
            return isRobot;
        }

        public String getProfile() {
            return profile;
        }
    }

    /** The merged room; a part that failed (absent or empty) leaves its fields empty. */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room,
                                           List<LiveDetailRecommendEntity> recommends) {
        LiveDetailEntityV4 detail = basic != null ? new LiveDetailEntityV4(basic) : new LiveDetailEntityV4();
        if (room != null) {
            detail.liveStatus = room.getLiveStatus();
            detail.playAddr = room.getPlayAddr();
            detail.vid = room.getVid();
            detail.hasHighVideo = room.getHasHighVideo();
        }
        if (recommends != null) {
            detail.noPlayRecommendList.addAll(recommends);
        }
        return detail;
    }

    /** Whether the stream plays: the anchor is on air and there is an address. */
    public boolean canPlay() {
        return liveStatus == 1 && playAddr != null && !playAddr.isEmpty();
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }
}
