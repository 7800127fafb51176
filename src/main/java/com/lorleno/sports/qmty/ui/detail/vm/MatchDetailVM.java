package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchEventListResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The football match detail: loads the match (with its live stream address and stream state),
 * the play address of a recorded match's video, joins the match chat room and loads the league's matches
 * (for the league popup) and their events.
 */
public class MatchDetailVM extends BaseViewModel {
    static final String MATCH_URL = AppConfig.servicePrefix + "-score/app/match/detail";
    static final String VIDEO_URL = AppConfig.servicePrefix + "-score/app/match/video";
    static final String JOIN_ROOM_URL = AppConfig.servicePrefix + "-score/app/match/room/join";
    static final String LEAGUE_EVENTS_URL = AppConfig.servicePrefix + "-score/app/league/match/events";
    static final String LEAGUE_MATCHES_URL = AppConfig.servicePrefix + "-score/app/league/match/list";

    private final ApiHelper api = new ApiHelper();
    private final String randomUserId = UUID.randomUUID().toString();

    public LiveDataWrap<MatchItemBean> matchData = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> refreshedMatchData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> matchRefreshedData = new LiveDataWrap<>();
    public LiveDataWrap<String> videoUrlData = new LiveDataWrap<>();
    public LiveDataWrap<String> liveUrlData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> streamStatusData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> joinRoomData = new LiveDataWrap<>();
    public LiveDataWrap<MatchEventListResponse> eventListData = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<MatchItemBean> getMatchLiveData() {
        return matchData;
    }

    public LiveDataWrap<MatchItemBean> getMatchLoadedData() {
        return matchData;
    }

    public LiveDataWrap<MatchItemBean> getRefreshedMatchLiveData() {
        return refreshedMatchData;
    }

    public LiveDataWrap<String> getLiveUrlData() {
        return liveUrlData;
    }

    public void loadMatch(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("userId", ApiHelper.loadUserId());
        addDisposable(api.queryEntity(true, params, MATCH_URL, MatchItemBean.class)
                .subscribe(this::onMatch,
                        (ErrorConsumer) error -> matchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Loads the match when no preloaded state came with the screen. */
    public void fetchMatch(int matchId) {
        loadMatch(matchId);
    }

    private void onMatch(MatchItemBean match) {
        matchData.setSuccess(match);
        streamStatusData.setSuccess(liveUrlOf(match) == null ? 0 : 1);
    }

    /** The first known live address: rtmp, then flv, then m3u8; null without any. */
    static String liveUrlOf(MatchItemBean match) {
        if (match == null) {
            return null;
        }
        for (String url : new String[]{match.getRtmpUrl(), match.getLiveFlvUrl(), match.getLiveM3u8Url()}) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    /** The play address of a recorded match's video, for the screen's liveUrlData observer to play. */
    public void loadVideo(String vid, String m3u8Uri) {
        Map<String, Object> params = new HashMap<>();
        params.put("vid", vid == null ? "" : vid);
        params.put("m3u8", m3u8Uri == null ? "" : m3u8Uri);
        addDisposable(api.queryEntity(true, params, VIDEO_URL, String.class)
                .subscribe(url -> liveUrlData.setSuccess(url),
                        (ErrorConsumer) error -> liveUrlData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void playVid(String vid, String m3u8Uri) {
        loadVideo(vid, m3u8Uri);
    }

    public void joinRoom(MatchItemBean match) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", match.getRoomId());
        params.put("roomType", getRoomType(match));
        params.put("userId", userIdOrRandom());
        addDisposable(api.queryEntity(false, params, JOIN_ROOM_URL, String.class)
                .subscribe(result -> joinRoomData.setSuccess(Boolean.TRUE),
                        (ErrorConsumer) error -> joinRoomData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The chat room kind that the match names (showImType); 1, a match room, by default. */
    public Integer getRoomType(MatchItemBean match) {
        try {
            return match == null || TextUtils.isEmpty(match.getShowImType()) ? 1 : Integer.valueOf(match.getShowImType());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The id a guest chats under; the same for the life of the screen. */
    public String getRandomUserId() {
        return randomUserId;
    }

    private String userIdOrRandom() {
        String userId = ApiHelper.loadUserId();
        return TextUtils.isEmpty(userId) ? randomUserId : userId;
    }

    public void loadLeagueInfo(String leagueId, int matchId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId == null ? "" : leagueId);
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        // The league's matches (a JSON list of score rows) that the league popup shows.
        addDisposable(api.queryEntity(true, params, LEAGUE_MATCHES_URL, String.class)
                .subscribe(json -> videoUrlData.setSuccess(json),
                        (ErrorConsumer) error -> videoUrlData.setError(error.getErrorCode(), error.getErrorMsg())));
        addDisposable(api.queryEntity(true, params, LEAGUE_EVENTS_URL, MatchEventListResponse.class)
                .subscribe(response -> eventListData.setSuccess(response),
                        (ErrorConsumer) error -> eventListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
