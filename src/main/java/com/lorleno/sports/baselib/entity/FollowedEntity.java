/*
 * Room entity for the followed_entity table. Each row records one followed match, tied to a user
 * id or a device id, with its sport and league codes, a JSON copy of the match, a count and the
 * time it was followed. Room builds rows through the empty constructor and the setters. The
 * constructor with arguments is marked @Ignore, so Room skips it, and it serves code that creates
 * rows by hand.
 */
package com.lorleno.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

// 用户关注表
@Entity(tableName = "followed_entity")
public class FollowedEntity {
    // 主键/ID，自增长
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * userId and deviceId are separate columns; the DAO filters by one or the other, so a row can
     * be found through either key.
     */
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "deviceId")
    private String deviceId;
    @ColumnInfo(name = "matchId")
    private String matchId;
    @ColumnInfo(name = "sportType")
    private String sportType;
    @ColumnInfo(name = "leagueId")
    private String leagueId;
    @ColumnInfo(name = "matchJson")
    private String matchJson;
    @ColumnInfo(name = "count")
    private int count;
    @ColumnInfo(name = "followedTime")
    private long followedTime;

    // 默认构造器
    public FollowedEntity() {
    }

    // 带参构造器，用于创建新实例
    @Ignore
    public FollowedEntity(Long id, String userId, String deviceId, String matchId, String sportType, String leagueId, String matchJson, int count, long followedTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.matchJson = matchJson;
        this.count = count;
        this.followedTime = followedTime;
    }

    public int getCount() {
        return count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getFollowedTime() {
        return followedTime;
    }

    public Long getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchJson() {
        return matchJson;
    }

    public String getSportType() {
        return sportType;
    }

    public String getUserId() {
        return userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Includes the full matchJson text, so the output can be long when the stored match is
        // large.
        return "FollowedEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", sportType='" + sportType + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", matchJson='" + matchJson + '\'' +
                ", count=" + count +
                ", followedTime=" + followedTime +
                '}';
    }
}
