package com.lorleno.sports.common.manager.levitation;

import android.content.Context;

import com.dueeeke.videocontroller.component.ComponentView;
import com.lorleno.sports.launcher.entity.MatchLiveParams;

import java.util.HashMap;
import java.util.Map;

import navigation.LiveRoomNavigator;

/**
 * The layer over a match's player while it plays on in the floating window: a tap opens the
 * match again with what was playing (play type 1 video with its URL and headers, 2 animation with
 * its start page and view angle), which the match screen replays once it resumes.
 */
public class LivePIPViewMatch extends ComponentView {

    private int matchId;
    private int sportType;
    private int playType;
    private String startAnimUrl;
    private boolean is45;
    private String playUrl;
    private Map<String, String> map;

    public LivePIPViewMatch(Context context) {
        super(context, null);
        setOnClickListener(v -> openMatch());
    }

    public void setMatchInfo(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public void setup(int matchId, int sportType) {
        setMatchInfo(matchId, sportType);
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }

    private void openMatch() {
        MatchLiveParams params = new MatchLiveParams();
        params.setMatchId(matchId);
        params.setPlayType(playType);
        params.setStartAnimUrl(startAnimUrl);
        params.setIs45(is45);
        params.setPlayUrl(playUrl);
        params.setMap(map == null ? null : new HashMap<>(map));
        LiveRoomNavigator.openMatchLive(getContext(), params);
    }
}
