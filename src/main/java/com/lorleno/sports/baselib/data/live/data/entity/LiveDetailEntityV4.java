package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live room as the room page shows it: the basic info, the stream and the recommended anchors,
 * merged from the room's three requests by build.
 */
public class LiveDetailEntityV4 implements Serializable {
    private LiveDetailEntityV4.AnchorDetailBean anchorDetail;
    private String systemDesc;
    private String hotCount;
    private String chatId;
    private String roomId;
    private String roomRecordId;
    private String roomDesc;
    private String matchId;
    private String sportId;
    private int showImType;
    private String liveTitle;
    private boolean test;
    private String stb;
    private String isGreenLive;
    private String isHide;
    private String animUrl;
    private String anchorId;
    private String leagueId;
    private int liveStatus;
    private String playAddr;
    private String vid;
    private String hasHighVideo;
    private List<RecommendAnchorBean> noPlayRecommendList = new ArrayList<>();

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
        LiveDetailEntityV4 detail = new LiveDetailEntityV4();
        if (basic != null) {
            detail.anchorDetail = basic.getAnchorDetail();
            detail.systemDesc = basic.getSystemDesc();
            detail.hotCount = basic.getHotCount();
            detail.chatId = basic.getChatId();
            detail.roomId = basic.getRoomId();
            detail.roomRecordId = basic.getRoomRecordId();
            detail.roomDesc = basic.getRoomDesc();
            detail.matchId = basic.getMatchId();
            detail.sportId = basic.getSportId();
            detail.showImType = basic.getShowImType();
            detail.liveTitle = basic.getLiveTitle();
            detail.test = basic.isTest();
            detail.stb = basic.getStb();
            detail.isGreenLive = basic.getIsGreenLive();
            detail.isHide = basic.getIsHide();
            detail.animUrl = basic.getAnimUrl();
            detail.anchorId = basic.getAnchorId();
            detail.leagueId = basic.getLeagueId();
        }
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

    public LiveDetailEntityV4.AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public int getShowImType() {
        return showImType;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public boolean isTest() {
        return test;
    }

    public String getStb() {
        return stb;
    }

    public String getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLeagueId() {
        return leagueId;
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
