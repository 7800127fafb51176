/*
 * Shows the detail screen for a KOG match through the same MatchDetailESportsActivity hooks as the
 * LOL screen, with player type 9 and KOG switches. initTabItems adds titles and fragments to
 * tabTitles and tabFragments in pairs, in the order of its if blocks, each only when its switch is
 * on. The odds, data and league fragments come from DialogHelper factories. The outs, chat and
 * live tabs are built the same way as on the LOL screen.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaOutsESportsFragment;

import dialog.DialogHelper;

import router.ArouterHelper;

import switches.SportSwitch;

@SuppressWarnings("rawtypes")
@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class UColActivity extends MatchDetailESportsActivity {

    @Override
    public int getPlayerType() {
        // A fixed per-screen value; the LOL screen returns 7 here.
        return 9;
    }

    @Override
    public boolean isLiveEnabled() {
        return SportSwitch.isKogLiveEnabled();
    }

    public static void start(Context ctx,String matchId){
        // The empty battle id still puts a battleId extra into the intent.
        startWithBattle(ctx,matchId,"");
    }

    public static void startWithBattle(Context ctx,String matchId,String battleId){
        // A null context returns without starting anything.
        if (null == ctx) return;
        Intent intent = new Intent(ctx, UColActivity.class);
        intent.putExtra("matchId",matchId);
        intent.putExtra("battleId",battleId);
        ctx.startActivity(intent);
    }

    @Override
    public boolean hasLiveSource() {
        return SportSwitch.hasKogLiveSource();
    }

    @Override
    protected void initTabItems() {
        MatchInfo matchInfo = getOrCreateMatchInfo();
        if (SportSwitch.isKogOutsTabEnabled()){
            tabTitles.add("赛况");
            // The key KOG_OUTS and getBattleId() go to the fragment class that the LOL screen uses
            // for its outs and lineup tabs.
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "KOG_OUTS",getBattleId()));
        }
        if (SportSwitch.isKogChatTabEnabled()){
            tabTitles.add("聊天");
            // Chat room id and live id are both the match id, and liveRoomParams from the base
            // class goes in as params.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId()).withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName()).withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (SportSwitch.isKogLiveTabEnabled())
        {
            tabTitles.add("直播");

            // Same ids and title as the chat tab, without params, plus LIVE_MATCH_IS_ESPORT set to
            // 1.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId()).withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1).navigation());
        }

        if (SportSwitch.isKogOddsTabEnabled()){
            tabTitles.add(AppConfig.ODDS_TAB_TITLE);
            tabFragments.add(DialogHelper.createKogOddsFragment(matchInfo));
        }

        if (SportSwitch.isKogDataTabEnabled()) {
            tabTitles.add("数据");
            tabFragments.add(DialogHelper.createKogDataFragment(matchInfo));
        }

        if (SportSwitch.isKogLeagueTabEnabled()) {
            tabTitles.add("联赛");
            tabFragments.add(DialogHelper.createKogLeagueFragment(matchInfo));
        }
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }
}
