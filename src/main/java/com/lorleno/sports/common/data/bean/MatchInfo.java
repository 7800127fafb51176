package com.lorleno.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * An e-sports match as its detail screen shows it: league, teams, scores, status (1 not started,
 * 2 going, 3 finished), whether the user follows it, and its live feeds (up to three pushed
 * streams, a list of Twitch lines, a blive address) and battles. Handed to the detail tabs as a
 * Parcelable (written as its Serializable form).
 */
public class MatchInfo implements Serializable, Parcelable {
    public String matchId;
    public int matchType;
    public String leagueId;
    public String leagueName;
    public String tournamentLogo;
    public String hostName;
    public String hostLogo;
    public String hostScore;
    public String awayName;
    public String awayLogo;
    public String awayScore;
    public int status;
    public long matchTime;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String animationUrl;
    public String pushUrl1;
    public String pushUrl2;
    public String pushUrl3;
    public String bliveUrl;
    public List<TwitchBean> twitchLiveUrl;
    public List<String> battleIds;
    private transient boolean timeRefresh;

    public MatchInfo() {
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getStatus() {
        return status;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getBo() {
        return bo;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getPushUrl1() {
        return pushUrl1;
    }

    public String getPushUrl2() {
        return pushUrl2;
    }

    public String getPushUrl3() {
        return pushUrl3;
    }

    public String getBliveUrl() {
        return bliveUrl;
    }

    public List<TwitchBean> getTwitchLiveUrl() {
        return twitchLiveUrl;
    }

    public List<String> getBattleIds() {
        return battleIds;
    }

    public void setBattleIds(List<String> battleIds) {
        this.battleIds = battleIds;
    }

    public boolean isTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    /** The number of pushed streams (push URL 1 to 3) that are set. */
    public int getVideoSources() {
        int n = 0;
        for (String url : new String[]{pushUrl1, pushUrl2, pushUrl3}) {
            if (!TextUtils.isEmpty(url)) n++;
        }
        return n;
    }

    /** The index (0 to 2) of the first pushed stream that is set, 0 if none. */
    public int whichOneVideoSource() {
        String[] urls = {pushUrl1, pushUrl2, pushUrl3};
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) return i;
        }
        return 0;
    }

    public boolean isHasNaMiVideoLiveUrl() {
        return getVideoSources() > 0;
    }

    public boolean isHasTwitchLiveUrl() {
        return twitchLiveUrl != null && !twitchLiveUrl.isEmpty();
    }

    /** Some live stream is known: a pushed one, a Twitch line or the blive address. */
    public boolean isHasVideoLiveUrl() {
        return isHasNaMiVideoLiveUrl() || isHasTwitchLiveUrl() || !TextUtils.isEmpty(bliveUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return (MatchInfo) in.readSerializable();
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };
}
