package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class UserResources implements Serializable {
    private int[] bookMatchIds;
    private String ip;
    private boolean blockingByDeviceId;
    private boolean blockingByIp;
    private int[] blockingLeagueIds;
    private int[] followingAnchors;
    private int[] interestedMatchIds;
    private int[] managerOfRooms;
    private String[] userRoles;

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    public void setBlockingByDeviceId(boolean blockingByDeviceId) {
        this.blockingByDeviceId = blockingByDeviceId;
    }

    public void setBlockingByIp(boolean blockingByIp) {
        this.blockingByIp = blockingByIp;
    }

    public void setBlockingLeagueIds(int[] blockingLeagueIds) {
        this.blockingLeagueIds = blockingLeagueIds;
    }

    public void setBookMatchIds(int[] bookMatchIds) {
        this.bookMatchIds = bookMatchIds;
    }

    public void setFollowingAnchors(int[] followingAnchors) {
        this.followingAnchors = followingAnchors;
    }

    public void setInterestedMatchIds(int[] interestedMatchIds) {
        this.interestedMatchIds = interestedMatchIds;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setManagerOfRooms(int[] managerOfRooms) {
        this.managerOfRooms = managerOfRooms;
    }

    public void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }

    public int[] getBlockingLeagueIds() {
        return blockingLeagueIds;
    }

    public int[] getInterestedMatchIds() {
        return interestedMatchIds;
    }
}
