/*
 * Match detail screen for CS, built on MatchDetailESportsActivity. start passes an empty battleId
 * to startWithBattle, which puts matchId and battleId into the intent. The live-related checks
 * read CS switches from SportSwitch. initTabItems appends title and fragment pairs in a fixed
 * order, each only when its SportSwitch flag is on, so tabTitles and tabFragments stay
 * index-aligned.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import dialog.DialogHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.cs.CsLogESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.cs.CsMapESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.cs.CsPlayerESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaDataRecentESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaOutsESportsFragment;

import router.ArouterHelper;

import switches.SportSwitch;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class DWPromptActivity extends MatchDetailESportsActivity {
    public static void start(Context context, String matchId) {
        // Opening without a battle uses an empty battle id rather than null.
        startWithBattle(context, matchId, "");
    }

    public static void startWithBattle(Context context, String matchId, String battleId) {
        if (context == null) return;
        Intent intent = new Intent(context, DWPromptActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    public boolean isLiveEnabled() {
        return SportSwitch.isCsPrimaryFeatureEnabled();
    }

    @Override
    public boolean hasLiveSource() {
        return SportSwitch.isCsSecondaryFeatureEnabled();
    }

    @Override
    public int getPlayerType() {
        return 8;
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    @Override
    protected void initTabItems() {
        // The same MatchInfo is handed to every tab built below.
        MatchInfo data = getOrCreateMatchInfo();

        // Each block adds a title and its fragment together, so both lists keep the same length.
        // The tab order follows the block order: with only outs and map enabled, the tabs are outs
        // then map.
        if (SportSwitch.isOutsEnabled()) {
            tabTitles.add("赛况");
            // The outs tab uses the Dota outs fragment, given the "CS_OUTS" key and the current
            // battle id.
            tabFragments.add(DotaOutsESportsFragment.newInstance(data, "CS_OUTS", getBattleId()));
        }
        if (SportSwitch.isChatEnabled()) {
            tabTitles.add("聊天");
            // The chat fragment is built through its router path and cast to Fragment. It uses the
            // match id for both the room and live ids, the league name as the title, and
            // liveRoomParams as params.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", data.getMatchId())
                    .withString("LIVE_ID", data.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", data.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation());
        }
        if (SportSwitch.isLiveEnabled()) {
            tabTitles.add("直播");
            // The live tab uses the same match id and league name values, plus the esport flag set
            // to 1.
            tabFragments.add((Fragment) ArouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", data.getMatchId())
                    .withString("LIVE_ID", data.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", data.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1).navigation());
        }
        if (SportSwitch.isLogEnabled()) {
            tabTitles.add("日志");
            tabFragments.add(CsLogESportsFragment.newInstance(data));
        }

        if (SportSwitch.isMapEnabled()) {
            tabTitles.add("地图");
            tabFragments.add(CsMapESportsFragment.newInstance(data));
        }
        if (SportSwitch.isPlayerEnabled()) {
            tabTitles.add("选手");
            tabFragments.add(CsPlayerESportsFragment.newInstance(data));
        }

        if (SportSwitch.isExtraTabEnabled()) {
            tabTitles.add(AppConfig.EXTRA_TAB_TITLE);
            tabFragments.add(DialogHelper.createExtraTabFragment(data));
        }
        if (SportSwitch.isDataEnabled()) {
            tabTitles.add("数据");
            // The data tab uses the Dota recent-data fragment with this match's info.
            tabFragments.add(DotaDataRecentESportsFragment.newInstance(data));
        }
        if (SportSwitch.isLeagueEnabled()) {
            tabTitles.add("联赛");
            tabFragments.add(DialogHelper.createLeagueFragment(data));
        }
    }
}
