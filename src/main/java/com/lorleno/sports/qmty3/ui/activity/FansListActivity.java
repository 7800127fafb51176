/*
 * Opens a DOTA2 match detail screen and decides which tabs it shows. The static starters put the
 * match id and a battle id into the intent. initTabItems then builds the title list and the
 * fragment list side by side, adding each tab only when its SportSwitch flag is on, and reads the
 * battle id back through getBattleId. The other overrides report the DOTA match type and pass live
 * and live-source availability through to global switches.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaDataRecentESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaOutsESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaPlayerESportsFragment;

import router.ArouterHelper;

import switches.SportSwitch;

import dialog.DialogHelper;

/**
 * DOTA2详情页
 */
@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class FansListActivity extends MatchDetailESportsActivity {

    /**
     * Starts without a specific battle by passing an empty string as the battle id instead of
     * null.
     */
    public static void start(Context context, String matchId) {
        startWithBattle(context, matchId, "");
    }

    /**
     * A null context returns without starting anything, so callers need not check it first.
     */
    public static void startWithBattle(Context context, String matchId, String battleId) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected void initTabItems() {
        MatchInfo matchInfo = getOrCreateMatchInfo();

        tabFragments.clear();


        // Each enabled tab below adds one title and one fragment in the same step, which keeps the
        // two lists aligned by index. Tab order is the order of these checks.
        if (SportSwitch.showOutsTab()) {
            tabTitles.add("赛况");
            // The same fragment class serves two tabs: here with mode "DOTA_OUTS", and for the 阵容
            // tab with "DOTA_BATTLE". Both are scoped to the battle id from the intent.
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_OUTS" ,this.getBattleId() ));
        }

        if (SportSwitch.showChatTab()) {
        tabTitles.add("聊天");
        // The chat and anchor fragments are looked up by ARouter path, so the navigation result is
        // cast to Fragment. Both use the match id as room id and live id, and the league name as
        // title.
        tabFragments.add((Fragment) ArouterHelper.getRouter()
                .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                .withString("LIVE_ID", matchInfo.getMatchId())
                .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                .withSerializable("params", liveRoomParams)
                .navigation());
        }

        if (SportSwitch.showAnchorTab()) {
        tabTitles.add("直播");
        // Unlike the chat tab, this one passes the esports flag as 1 and does not pass
        // liveRoomParams.
        tabFragments.add((Fragment) ArouterHelper.getRouter()
                .build("/SCORE/AnchorThisFragment")
                .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                .withString("LIVE_ID", matchInfo.getMatchId())
                .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                .withInt("LIVE_MATCH_IS_ESPORT", 1)
                .navigation());
        }


        if (SportSwitch.showLineupTab()) {
        tabTitles.add("阵容");
        tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_BATTLE" ,this.getBattleId() ));
        }

        if (SportSwitch.showPlayerTab()) {
        tabTitles.add("选手");
        tabFragments.add(DotaPlayerESportsFragment.newInstance(matchInfo));
        }

        if (SportSwitch.showInfoTab()) {
        tabTitles.add(AppConfig.INFO_TAB_TITLE);
        tabFragments.add(DialogHelper.createInfoFragment(matchInfo));
        }

        if (SportSwitch.showDataTab()) {
            tabTitles.add("数据");
            tabFragments.add(DotaDataRecentESportsFragment.newInstance(matchInfo));
        }

        if (SportSwitch.showLeagueTab()) {
            tabTitles.add("联赛");
            tabFragments.add(DialogHelper.createLeagueFragment(matchInfo));
        }
    }

    /**
     * Live playback and live-source availability come from global switches, not from the match
     * being shown.
     */
    @Override
    public boolean isLiveEnabled() {
        return SportSwitch.liveEnabled();
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    public boolean hasLiveSource() {
        return SportSwitch.liveSourceEnabled();
    }

    @Override
    public int getPlayerType() {
        return 6;
    }
}
