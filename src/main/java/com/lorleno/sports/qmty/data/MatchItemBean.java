package com.lorleno.sports.qmty.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A match as the match detail shows it: league, teams, status, scores (full, half, normal time,
 * overtime, penalties), the animation and video feeds and the chat room. Match status: 1 not
 * started, 2 going, 3 finished, 4 cancelled. Handed to the detail tabs as a Parcelable (written
 * as its Serializable form).
 */
public class MatchItemBean implements Serializable, Parcelable {
    public int matchId;
    public int sportId;
    public String leagueId;
    public int seasonId;
    public String leagueName;
    public String leagueNick;
    public String leagueLogo;
    public String round;
    public long matchTime;
    public int matchStatus;
    public int matchStatusCode;
    public String matchStatusDesc;
    public long timePlayed;
    public long updateTimestamp;
    public int focus;
    public String hostTeamId;
    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String hostTeamFullName;
    public String hostTeamLogo;
    public String hostTeamName2;
    public String hostTeamLogo2;
    public String hostRank;
    public String guestTeamId;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public String guestTeamFullName;
    public String guestTeamLogo;
    public String guestTeamName2;
    public String guestTeamLogo2;
    public String guestRank;
    public int hostTeamScore;
    public int guestTeamScore;
    public Integer hostHalfScore;
    public Integer guestHalfScore;
    public Integer hostTeamNormalScore;
    public Integer guestTeamNormalScore;
    public int hostOvertime;
    public int guestOvertime;
    public int hostPenalty;
    public int guestPenalty;
    public boolean footballOvertime;
    public boolean footballPenalties;
    public String hasLineup;
    public String roomId;
    public String showImType;
    public boolean test;
    public String animUrl;
    public String obliqueAnimUrl;
    public boolean is45AnimUrl;
    public boolean hasAnimLive;
    public boolean hasVideoLive;
    public String vid;
    public String m3u8Uri;
    public String videoUrl;
    public String rtmpUrl;
    public String liveFlvUrl;
    public String liveM3u8Url;
    public int videoSources;

    public MatchItemBean() {
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getRound() {
        return round;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public Integer getHostHalfScore() {
        return hostHalfScore;
    }

    public void setHostHalfScore(Integer hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public Integer getGuestHalfScore() {
        return guestHalfScore;
    }

    public void setGuestHalfScore(Integer guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public Integer getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public Integer getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public int getHostOvertime() {
        return hostOvertime;
    }

    public int getGuestOvertime() {
        return guestOvertime;
    }

    public int getHostPenalty() {
        return hostPenalty;
    }

    public int getGuestPenalty() {
        return guestPenalty;
    }

    public boolean getFootballOvertime() {
        return footballOvertime;
    }

    public boolean getFootballPenalties() {
        return footballPenalties;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShowImType() {
        return showImType;
    }

    public boolean isTest() {
        return test;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public boolean is45AnimUrl() {
        return is45AnimUrl;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public String getVid() {
        return vid;
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public int getVideoSources() {
        return videoSources;
    }

    public boolean isMatchUnStarted() {
        return matchStatus == 1;
    }

    public boolean isMatchLiving() {
        return matchStatus == 2;
    }

    public boolean isMatchFinished() {
        return matchStatus == 3;
    }

    public boolean isFinishMatch() {
        return isMatchFinished();
    }

    public boolean isMatchCanceled() {
        return matchStatus == 4;
    }

    /** A live stream address is known (rtmp, flv or m3u8). */
    public boolean isHasVideoLiveUrl() {
        return !TextUtils.isEmpty(rtmpUrl) || !TextUtils.isEmpty(liveFlvUrl) || !TextUtils.isEmpty(liveM3u8Url);
    }

    /** A recorded video is known (video id or its m3u8 address). */
    public boolean isHasVideoVidUrl() {
        return !TextUtils.isEmpty(vid) || !TextUtils.isEmpty(m3u8Uri);
    }

    /** The one video feed to play: 0 the live stream, 1 the recorded video (vid), -1 neither. */
    public int whichOneVideoSource() {
        return isHasVideoLiveUrl() ? 0 : isHasVideoVidUrl() ? 1 : -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            return (MatchItemBean) in.readSerializable();
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };
}
