/*
 * Shows the detail screen for a LOL match by filling in the hooks of MatchDetailESportsActivity: a
 * fixed player type, the live switches, the match kind and the tab list. initTabItems adds each
 * title to tabTitles together with its fragment to tabFragments, so the two lists keep the same
 * length and stay in step. The order of the if blocks is the order of the tabs. Every tab hangs on
 * its own SportSwitch flag, so any of them can be absent. start and startWithBattle build the
 * launching intent with the match and battle ids.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.MatchOdsESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaDataRecentESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaOutsESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.lol.LolPlayerESportsFragment;

import dialog.DialogHelper;

import router.ArouterHelper;

import switches.SportSwitch;

@SuppressWarnings("rawtypes")
@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class LiveRoomActivity extends MatchDetailESportsActivity {
    @Override
    public int getPlayerType() {
        // A fixed per-screen value; the KOG screen returns 9 here.
        return 7;
    }

    @Override
    public boolean isLiveEnabled() {
        return SportSwitch.isLolLiveEnabled();
    }

    @Override
    public boolean hasLiveSource() {
        return SportSwitch.hasLolLiveSource();
    }

    public static void start(Context ctx,String matchId){
        // Passes an empty string, so the battleId extra is always present on this path.
        startWithBattle(ctx,matchId,"");
    }

    public static void startWithBattle(Context ctx,String matchId,String battleId){
        // A null context makes the call a silent no-op instead of throwing.
        if (null == ctx) return;
        Intent intent = new Intent(ctx, LiveRoomActivity.class);
        intent.putExtra("matchId",matchId);
        intent.putExtra("battleId",battleId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initTabItems() {
        // One MatchInfo is shared by every tab fragment built below.
        MatchInfo matchInfo = getOrCreateMatchInfo();
        if (SportSwitch.isLolOutsTabEnabled()) {
            tabTitles.add("赛况");
            // The same fragment class also builds the lineup tab further down; only the key string
            // differs, LOL_OUTS here and LOL_BATTLE there, and both get getBattleId().
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_OUTS",getBattleId()));
        }
        if (SportSwitch.isLolChatTabEnabled()){
            tabTitles.add("聊天");
            // Resolved by route path; the match id is passed as both chat room id and live id, the
            // league name as title, and liveRoomParams from the base class as params.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId()).withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName()).withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (SportSwitch.isLolLiveTabEnabled())
        {
            tabTitles.add("直播");

            // Same ids and title as the chat tab, without params, plus LIVE_MATCH_IS_ESPORT set to
            // 1.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId()).withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1).navigation());
        }
        if (SportSwitch.isLolBattleTabEnabled())
        {
            tabTitles.add("阵容");
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_BATTLE",getBattleId()));
        }

        if (SportSwitch.isLolPlayerTabEnabled()) {
            tabTitles.add("选手");
            tabFragments.add(LolPlayerESportsFragment.newInstance(matchInfo));
        }
        if (SportSwitch.isLolOddsTabEnabled()) {
            tabTitles.add(AppConfig.ODDS_TAB_TITLE);
            tabFragments.add(MatchOdsESportsFragment.newInstance(matchInfo));
        }
        if (SportSwitch.isLolDataTabEnabled()) {
            tabTitles.add("数据");
            tabFragments.add(DotaDataRecentESportsFragment.newInstance(matchInfo));
        }
        if (SportSwitch.isLolLeagueTabEnabled()) {
            tabTitles.add("联赛");
            tabFragments.add(DialogHelper.createLolLeagueFragment(matchInfo));
        }

    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }
}
