package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** The room's stream: its play address (liveStatus 1 while the anchor is on air) and its video. */
public class LiveDetailRoomEntity implements Serializable {
    private int liveStatus;
    private String playAddr;
    private String vid;
    private String hasHighVideo;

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
}
