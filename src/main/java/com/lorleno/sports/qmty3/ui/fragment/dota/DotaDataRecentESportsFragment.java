/*
 * Shows a match's recent-form tab for DOTA, LOL or CS: a scrolling list of recent matches, with a
 * header that holds the team names, paired ratio bars and per-team battle tables. readArguments
 * supplies matchInfo, and every later step branches on its type. initView builds the match list
 * first and then the header that is attached to it. loadData asks the view model for the game type
 * for battle data, and always asks the DOTA view model for the match list. The observers in
 * observeLiveData turn each result into adapter contents and ratio rows. Tapping a battle or match
 * opens a screen chosen by type, and tapping a league filter flips filterState and reloads the
 * list.
 */
package com.lorleno.sports.qmty3.ui.fragment.dota;

import app.network.AppConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.model.HistoryPercent;
import com.lorleno.sports.qmty3.model.MatchDescTeam;
import com.lorleno.sports.qmty3.model.dota.CsDataAchieve;
import com.lorleno.sports.qmty3.model.dota.CsDataBattle;
import com.lorleno.sports.qmty3.model.dota.CsDataBattleRes;
import com.lorleno.sports.qmty3.model.dota.DotaDataAchieve;
import com.lorleno.sports.qmty3.model.dota.DotaDataBattle;
import com.lorleno.sports.qmty3.model.dota.DotaDataBattleRes;
import com.lorleno.sports.qmty3.model.dota.DotaDataMatch;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity;
import com.lorleno.sports.qmty3.ui.adapter.RecentPercentRcvAdapter;
import com.lorleno.sports.qmty3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.lorleno.sports.qmty3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.lorleno.sports.qmty3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.lorleno.sports.qmty3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.lorleno.sports.qmty3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.lorleno.sports.qmty3.ui.fragment.BaseMatchESportsFragment;
import com.lorleno.sports.qmty3.vm.cs.CsDataRecentVM;
import com.lorleno.sports.qmty3.vm.dota.DotaDataRecentVM;
import com.lorleno.sports.qmty3.widget.DotaTeamHeaderLayout;

import app.core.prefs.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

import res.R;

import types.ItemTypes;

import uj.ClickUtils;

public class DotaDataRecentESportsFragment extends BaseMatchESportsFragment {
    /**
     * Read from the arguments in readArguments; initHeader, requestBattleData and the percent
     * builders all branch on its match type code, so it must be set before initView runs.
     */
    private MatchInfo matchInfo;
    /**
     * Enum form of matchInfo's type code; only openLiveRoom uses it, to pick the screen to open.
     */
    private MatchEnum matchType;
    /**
     * Both view models are always created; the DOTA one also serves the match list for every game
     * type, including CS.
     */
    private DotaDataRecentVM dotaVM;
    private CsDataRecentVM csVM;

    /**
     * Drives the outer RecyclerView; the whole statistics header is added to it as a header view.
     */
    private DotaDataMatchRcvAdapter matchAdapter;
    /**
     * Host and away each get a left and a right table, and both tables of one side are filled with
     * the same battle list. Only the DOTA family or the CS family is ever created, so the other
     * four fields stay null.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftAdapter;
    private DotaDataBattleRightRcvAdapter dotaHostRightAdapter;
    private DotaDataBattleLeftRcvAdapter dotaAwayLeftAdapter;
    private DotaDataBattleRightRcvAdapter dotaAwayRightAdapter;
    private CsDataBattleLeftRcvAdapter csHostLeftAdapter;
    private CsDataBattleRightRcvAdapter csHostRightAdapter;
    private CsDataBattleLeftRcvAdapter csAwayLeftAdapter;
    private CsDataBattleRightRcvAdapter csAwayRightAdapter;
    /**
     * Created in initHeader and handed to the team header; bindPercents later fetches it back
     * through the header rather than through this field.
     */
    private RecentPercentRcvAdapter percentAdapter;
    /**
     * Shown only when both the host and the away battle lists are empty after binding.
     */
    private FrameLayout emptyLayout;
    private DotaTeamHeaderLayout teamHeaderLayout;

    // 联赛筛选状态 1=已筛选 0=未筛选
    private int filterState = 0;
    // 当前点击item位置
    private int clickedPosition = 0;


    /**
     * Inflates the header, adds it to matchAdapter and builds the battle tables for the current
     * game type, so matchAdapter must already exist when this is called.
     */
    private void initHeader() {
        View ctrlView = View.inflate(getContext(), R.layout.layout_recent_col, null);
        matchAdapter.addHeaderView(ctrlView);

        teamHeaderLayout = ctrlView.findViewById(R.id.container_team_header);

        RecyclerView hostLeftRcv = ctrlView.findViewById(R.id.rcv_host_left);
        RecyclerView hostRightRcv = ctrlView.findViewById(R.id.rcv_host_right);
        RecyclerView awayLeftRcv = ctrlView.findViewById(R.id.rcv_away_left);
        RecyclerView awayRightRcv = ctrlView.findViewById(R.id.rcv_away_right);
        emptyLayout = ctrlView.findViewById(R.id.fl_empty);
        TextView hostTitleTxt = ctrlView.findViewById(R.id.tv_host_left_title);
        TextView awayTitleTxt = ctrlView.findViewById(R.id.tv_away_left_title);
        hostTitleTxt.setText("近期数据统计");
        awayTitleTxt.setText("近期数据详情");
        // CS uses its own adapter classes and click handlers; DOTA, LOL and any other code fall
        // into the else branch.
        if (matchInfo.getMatchType() == MatchEnum.CS.code){
            csHostLeftAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            // Both left adapters are flagged with setRightSide(true), for CS here and for DOTA
            // below.
            csHostLeftAdapter.setRightSide(true);
            csHostRightAdapter = new CsDataBattleRightRcvAdapter();
            csAwayLeftAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csAwayLeftAdapter.setRightSide(true);
            csAwayRightAdapter = new CsDataBattleRightRcvAdapter();

            hostLeftRcv.setAdapter(csHostLeftAdapter);
            hostRightRcv.setAdapter(csHostRightAdapter);
            awayLeftRcv.setAdapter(csAwayLeftAdapter);
            awayRightRcv.setAdapter(csAwayRightAdapter);
            // Only the right-hand tables react to taps; each tap opens the battle's match through
            // openLiveRoom.
            csHostRightAdapter.setOnItemClickListener((adapter, view, position) -> onCsHostBattleClick(adapter, view, position));
            csAwayRightAdapter.setOnItemClickListener((adapter, view, position) -> onCsAwayBattleClick(adapter, view, position));
        }else {
            dotaHostLeftAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftAdapter.setRightSide(true);
            dotaHostRightAdapter = new DotaDataBattleRightRcvAdapter();
            // Only the DOTA right-hand adapters receive the match type, so one adapter class can
            // serve both DOTA and LOL.
            dotaHostRightAdapter.setMatchType(matchInfo.getMatchType());
            dotaAwayLeftAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaAwayLeftAdapter.setRightSide(true);
            dotaAwayRightAdapter = new DotaDataBattleRightRcvAdapter();
            dotaAwayRightAdapter.setMatchType(matchInfo.getMatchType());

            hostLeftRcv.setAdapter(dotaHostLeftAdapter);
            hostRightRcv.setAdapter(dotaHostRightAdapter);
            awayLeftRcv.setAdapter(dotaAwayLeftAdapter);
            awayRightRcv.setAdapter(dotaAwayRightAdapter);

            dotaHostRightAdapter.setOnItemClickListener((adapter, view, position) -> onDotaHostBattleClick(adapter, view, position));
            dotaAwayRightAdapter.setOnItemClickListener((adapter, view, position) -> onDotaAwayBattleClick(adapter, view, position));
        }



        // 球队信息
        MatchDescTeam teamBean = new MatchDescTeam(
                matchInfo.getHostName(),
                matchInfo.getHostLogo(),
                matchInfo.getAwayName(),
                matchInfo.getAwayLogo()
        );
        // Names and logos come straight from matchInfo, so the header shows the teams before any
        // network result arrives.
        teamHeaderLayout.setPlayer(teamBean);
        // 进度条
        percentAdapter = new RecentPercentRcvAdapter();
        teamHeaderLayout.setPercentAdapter(percentAdapter);
    }

    /**
     * Must run before initHeader, which attaches its header view to the matchAdapter created here.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchAdapter);

        // Child clicks handle the league-filter toggle and whole-item clicks open the match; the
        // two are routed separately.
        matchAdapter.setOnItemChildClickListener((adapter, view, position) -> onMatchChildClick(adapter, view, position));
        matchAdapter.setOnItemClickListener((adapter, view, position) -> onMatchItemClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        // The loading state is cleared by whichever observer callback runs first, on success or on
        // failure.
        showLoading();
        loadData();
    }

    @Override
    public void initViewModels() {
        // Both view models are fetched whatever the game type, because observeLiveData subscribes
        // to both of them unconditionally.
        dotaVM = getViewModel(DotaDataRecentVM.class);
        csVM = getViewModel(CsDataRecentVM.class);
    }

    /**
     * Left empty, so a pull gesture only stops when a match-list callback calls hideRefresh.
     */
    @Override
    protected void onRefresh() {
    }

    //region =============================== 事件分发 ===============================
    private void onCsHostBattleClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops positions outside the right-hand adapter's data, such as stale taps made while the
        // list is being replaced.
        if (position > csHostRightAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        CsDataBattle battle = csHostRightAdapter.getItem(position);
        // Header rows carry no match, so only real battle rows open a screen.
        if (battle != null && battle.getItemType() != ItemTypes.TYPE_HEADER) {
            openLiveRoom(battle.getMatchId());
        }
    }

    private void onCsAwayBattleClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > csAwayRightAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        CsDataBattle battle = csAwayRightAdapter.getItem(position);
        if (battle != null && battle.getItemType() != ItemTypes.TYPE_HEADER) {
            openLiveRoom(battle.getMatchId());
        }
    }
    private void onDotaHostBattleClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > dotaHostRightAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        DotaDataBattle battle = dotaHostRightAdapter.getItem(position);
        if (battle != null && battle.getItemType() != ItemTypes.TYPE_HEADER) {
            openLiveRoom(battle.getMatchId());
        }
    }

    private void onDotaAwayBattleClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > dotaAwayRightAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        DotaDataBattle battle = dotaAwayRightAdapter.getItem(position);
        if (battle != null && battle.getItemType() != ItemTypes.TYPE_HEADER) {
            openLiveRoom(battle.getMatchId());
        }
    }

    /**
     * Only the ll_filter_league child reacts. It flips the tapped match's filter flag and the
     * shared filterState, then asks for a fresh match list with the new state.
     */
    private void onMatchChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > matchAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        if (view.getId() != res.IdRes2.ll_filter_league) {
            return;
        }
        // Remembered so the match-list observer can restore the filter flag on the same row after
        // the data is replaced.
        clickedPosition = position;
        DotaDataMatch match = matchAdapter.getItem(position);
        match.setFilterLeague(!match.isFilterLeague());
        // 取反
        filterState = 1 - filterState;
        // Redraws at once so the toggle shows before the reload finishes.
        matchAdapter.notifyDataSetChanged();

        // 重新加载数据
        reloadData();
        // Sends the updated filterState to the view model; the result arrives in the matchList
        // observer.
        requestMatchList();
    }

    /**
     * Opens the tapped match unless the row is a header.
     */
    private void onMatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position > matchAdapter.getData().size() - 1 || position < 0) {
            return;
        }
        DotaDataMatch match = matchAdapter.getItem(position);
        if (match != null && match.getItemType() != ItemTypes.TYPE_HEADER) {
            openLiveRoom(match.getMatchId());
        }
    }
    //endregion

    //region =============================== Method ===============================
    private void requestBattleData() {
        // Battle data comes from the view model for the game type; its result reaches the
        // battleResult observer of that same view model.
        if (matchInfo.getMatchType() == MatchEnum.CS.code){
            csVM.loadBattleData(matchInfo);
        }else {
            dotaVM.loadBattleData(matchInfo);
        }
    }

    private void requestMatchList() {
        // Always uses dotaVM, even when the game type is CS.
        dotaVM.loadMatchList(matchInfo, filterState);
    }
    //endregion

    public static DotaDataRecentESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataRecentESportsFragment fragment = new DotaDataRecentESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openLiveRoom(String matchId) {
        // Debounces repeated taps so a double tap starts only one screen.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // DOTA, LOL and CS each open a different activity with the same matchId; any other type
        // does nothing.
        switch (matchType) {
            case DOTA:
                FansListActivity.start(getHostActivity(), matchId);
                break;
            case LOL:
                LiveRoomActivity.start(getHostActivity(), matchId);
                break;
            case CS:
                DWPromptActivity.start(getHostActivity(), matchId);
                break;
        }
    }

    //region =============================== 数据绑定 ===============================
    private void bindCsBattles(CsDataBattleRes res){
        if (res == null){
            return;
        }

        List<CsDataBattle> hostList = res.getTotalHostBattleList();
        if (hostList == null) {
            hostList = new ArrayList<>();
        }
        // Null checks are needed because these adapters exist only when initHeader took the CS
        // branch.
        if (null != csHostLeftAdapter) {
            // Clearing the backing list and then adding replaces the rows instead of appending to
            // the previous result.
            csHostLeftAdapter.getData().clear();
            csHostLeftAdapter.addData(hostList);
        }
        if (null != csHostRightAdapter) {
            csHostRightAdapter.getData().clear();
            csHostRightAdapter.addData(hostList);
        }
        List<CsDataBattle> awayList = res.getTotalAwayBattleList();
        if (awayList == null) {
            awayList = new ArrayList<>();
        }
        if (null != csAwayLeftAdapter) {
            csAwayLeftAdapter.getData().clear();
            csAwayLeftAdapter.addData(awayList);
        }

        if (null != csAwayRightAdapter) {
            csAwayRightAdapter.getData().clear();
            csAwayRightAdapter.addData(awayList);
        }

        // The empty view appears only when neither side has any battle; one non-empty side hides
        // it.
        if (hostList.isEmpty() && awayList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same flow as bindCsBattles for the DOTA/LOL tables: null lists become empty, each side's
     * left and right tables get the same list, and the empty view follows both sizes.
     */
    private void bindDotaBattles(DotaDataBattleRes res) {
        if (res == null) {
            return;
        }
        List<DotaDataBattle> hostList = res.getTotalHostBattleList();
        if (hostList == null) {
            hostList = new ArrayList<>();
        }
        if (null != dotaHostLeftAdapter) {
            dotaHostLeftAdapter.getData().clear();
            dotaHostLeftAdapter.addData(hostList);
        }
        if (null != dotaHostRightAdapter) {
            dotaHostRightAdapter.getData().clear();
            dotaHostRightAdapter.addData(hostList);
        }
        List<DotaDataBattle> awayList = res.getTotalAwayBattleList();
        if (awayList == null) {
            awayList = new ArrayList<>();
        }
        if (null != dotaAwayLeftAdapter) {
            dotaAwayLeftAdapter.getData().clear();
            dotaAwayLeftAdapter.addData(awayList);
        }

        if (null != dotaAwayRightAdapter) {
            dotaAwayRightAdapter.getData().clear();
            dotaAwayRightAdapter.addData(awayList);
        }

        if (hostList.isEmpty() && awayList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the ratio rows in the team header's adapter; it does nothing if the header or its
     * adapter is not yet there.
     */
    private void bindPercents(List<HistoryPercent> percents) {
        if (teamHeaderLayout == null) {
            return;
        }
        if (teamHeaderLayout.getPercentRcvAdapter() == null) {
            return;
        }
        teamHeaderLayout.getPercentRcvAdapter().getData().clear();
        teamHeaderLayout.getPercentRcvAdapter().addData(percents);
    }

    /**
     * Sums getTimePlayed over all battles and divides the sum by 60 with integer division. The
     * per-game average comes later, when buildPercent divides this by the battle count. Example:
     * 2000 + 2400 = 4400, and 4400 / 60 = 73. An empty or null list gives "0".
     */
    private String averageDuration(List<DotaDataBattle> battles) {
        if (battles == null || battles.isEmpty()) {
            return "0";
        }
        int total = 0;
        for (DotaDataBattle battle : battles) {
            total += battle.getTimePlayed();
        }
        total = total / 60;
        return String.valueOf(total);
    }

    /**
     * Returns the total of host plus away scores over all battles, not a mean; buildPercent
     * divides it by the battle count. Example: games of 20-15 and 18-12 give 65, which over 2
     * games becomes 32.5.
     */
    private String averageKills(List<DotaDataBattle> battles) {
        if (battles == null || battles.isEmpty()) {
            return "0";
        }
        int total = 0;
        for (DotaDataBattle battle : battles) {
            total += NumberUtils.toInt(battle.getHostScore())
                    + NumberUtils.toInt(battle.getAwayScore());
        }
        return String.valueOf(total);
    }
    //endregion



    //region =============================== Percent Analysis ===============================
    private List<HistoryPercent> buildCsPercents(CsDataBattleRes battleRes) {
        // 主场局数
        List<CsDataBattle> hostBattles = battleRes.getHostBattleList();
        // hostBout is the size of getHostBattleList, which is a different list from the
        // getTotalHostBattleList used for the tables; every ratio here uses it as the divisor.
        CsDataAchieve hostAchieve = battleRes.getHostTotal();

        int hostBout = hostBattles != null ? hostBattles.size() : 0;
        if (hostAchieve ==null){
            // A null total is replaced by an empty CsDataAchieve so the getter calls below do not
            // fail.
            hostAchieve = new CsDataAchieve();
        }

        List<CsDataBattle> awayBattles = battleRes.getAwayBattleList();
        CsDataAchieve awayAchieve = battleRes.getAwayTotal();

        int awayBout = awayBattles != null ? awayBattles.size() : 0;
        if (awayAchieve ==null){
            awayAchieve = new CsDataAchieve();
        }

        // 放入数据
        List<HistoryPercent> percents = new ArrayList<>();

        // 胜场
        percents.add(buildPercent(
                AppConfig.WIN_COUNT_LABEL,
                hostAchieve.getWinCount(),
                hostBout,
                awayAchieve.getWinCount(),
                awayBout
        ));

        // R1手枪胜
        percents.add(buildPercent(
                "R1手枪胜",
                hostAchieve.getR1Count(),
                hostBout,
                awayAchieve.getR1Count(),
                awayBout
        ));

        // R16手枪胜
        percents.add(buildPercent(
                "R16手枪胜",
                hostAchieve.getR16Count(),
                hostBout,
                awayAchieve.getR16Count(),
                awayBout
        ));

        // 5胜场次
        percents.add(buildPercent(
                "先胜五轮",
                hostAchieve.getWin5Count(),
                hostBout,
                awayAchieve.getWin5Count(),
                awayBout
        ));

        // 10胜场次
        percents.add(buildPercent(
                "先胜十轮",
                hostAchieve.getWin10Count(),
                hostBout,
                awayAchieve.getWin10Count(),
                awayBout
        ));

        // 大回合率（双方总回合>=26.5）
        HistoryPercent largeRoundPercent = new HistoryPercent();
        // Built by hand instead of through buildPercent because its ratio is counted from the
        // battle list rather than taken from a stored count; its colors match buildPercent's
        // non-DOTA pair.
        largeRoundPercent.setCenter("回合>26.5");
        String leftLargeRoundRate=calcCsRoundRate(hostBattles);
        String rightLargeRoundRate=calcCsRoundRate(awayBattles);
        largeRoundPercent.setLeft(leftLargeRoundRate);
        largeRoundPercent.setRight(rightLargeRoundRate);
        largeRoundPercent.setLeftPercent(toPercentString(leftLargeRoundRate));
        largeRoundPercent.setRightPercent(toPercentString(rightLargeRoundRate));
        largeRoundPercent.setLeftStartColor(0xFF387FD2);
        largeRoundPercent.setLeftEndColor(0xFF6CABFF);
        largeRoundPercent.setRightStartColor(0xFFFB8484);
        largeRoundPercent.setRightEndColor(0xFFF64D4D);
        percents.add(largeRoundPercent);

        return percents;
    }

    /**
     * <p>
     * 计算CS回合大小率（当双方总回合>= 26.5为回合大）
     * </p>
     *
     */
    private String calcCsRoundRate(List<CsDataBattle> battleList) {
        // Counts battles whose combined host and away score reaches 26.5 and returns that count
        // divided by the number of battles, at 2 decimals. Scores are whole numbers, so the
        // cut-off is really 27: 16-11 counts and 16-10 does not. A null or empty list gives "0".
        if (battleList == null || battleList.isEmpty()) {
            return "0";
        }
        int largeRound=0;
        for (CsDataBattle b:battleList
             ) {
            double roundCount = NumberUtils.toInt(b.getHostScore())
                    + NumberUtils.toInt(b.getAwayScore());
            if (roundCount >= 26.5) {
                largeRound++;
            }
        }
        return BigDecimalUtils.divide2(largeRound, battleList.size(), 2);
    }



    /**
     * Builds the ratio rows for every type except CS, so LOL passes through here too. The rows are
     * wins, first blood, first tower, five kills and ten kills, then the two LOL-only rows, then
     * average kills and average duration.
     */
    private List<HistoryPercent> buildDotaPercents(DotaDataBattleRes battleRes) {
        // 主场局数
        List<DotaDataBattle> hostBattles = battleRes.getHostBattleList();
        // As in the CS builder, hostBout is the size of getHostBattleList, and a null total
        // becomes an empty DotaDataAchieve so the getters still work.
        DotaDataAchieve hostAchieve = battleRes.getHostTotal();

        int hostBout = hostBattles != null ? hostBattles.size() : 0;
        if (hostAchieve ==null){
            hostAchieve = new DotaDataAchieve();
        }

        List<DotaDataBattle> awayBattles = battleRes.getAwayBattleList();
        DotaDataAchieve awayAchieve = battleRes.getAwayTotal();

        int awayBout = awayBattles != null ? awayBattles.size() : 0;
        if (awayAchieve ==null){
            awayAchieve = new DotaDataAchieve();
        }

        // 放入数据
        List<HistoryPercent> percents = new ArrayList<>();

        // 胜场
        percents.add(buildPercent(
                AppConfig.WIN_COUNT_LABEL,
                hostAchieve.getWinCount(),
                hostBout,
                awayAchieve.getWinCount(),
                awayBout
        ));

        // 一血率
        percents.add(buildPercent(
                "一血率",
                hostAchieve.getFirstBloodCount(),
                hostBout,
                awayAchieve.getFirstBloodCount(),
                awayBout
        ));

        // 一塔率
        percents.add(buildPercent(
                "一塔率",
                hostAchieve.getFirstTowerCount(),
                hostBout,
                awayAchieve.getFirstTowerCount(),
                awayBout
        ));

        // 五杀率
        percents.add(buildPercent(
                "五杀率",
                hostAchieve.getFiveKillsCount(),
                hostBout,
                awayAchieve.getFiveKillsCount(),
                awayBout
        ));

        // 十杀率
        percents.add(buildPercent(
                "十杀率",
                hostAchieve.getTenKillsCount(),
                hostBout,
                awayAchieve.getTenKillsCount(),
                awayBout
        ));

        // The two extra rows appear only for LOL, so the number of rows differs by type.
        if (matchInfo.getMatchType() == MatchEnum.LOL.code) {

            // 首小龙率
            percents.add(buildPercent(
                    "首小龙率",
                    hostAchieve.getSmallLongCount(),
                    hostBout,
                    awayAchieve.getSmallLongCount(),
                    awayBout
            ));

            // 首大龙率
            percents.add(buildPercent(
                    "首大龙率",
                    hostAchieve.getBigLongCount(),
                    hostBout,
                    awayAchieve.getBigLongCount(),
                    awayBout
            ));
        }

        // 场均总杀
        HistoryPercent averageKills = buildPercent(
                "场均总杀",
                averageKills(hostBattles),
                hostBout,
                averageKills(awayBattles),
                awayBout
        );
        // Marked to show its value, since it holds a per-game number rather than a 0 to 1 ratio.
        averageKills.setShowValue(true);
        percents.add(averageKills);

        // 场均时长
        HistoryPercent averageDuration = buildPercent(
                "场均时长",
                averageDuration(hostBattles),
                hostBout,
                averageDuration(awayBattles),
                awayBout
        );
        // Cuts the divided value down to a whole number. Example: 73 minutes over 2 games gives
        // 36.5 from buildPercent, which is stored as "36".
        averageDuration.setLeft(String.valueOf((int) NumberUtils.toDouble(averageDuration.getLeft())));
        averageDuration.setRight(String.valueOf((int) NumberUtils.toDouble(averageDuration.getRight())));
        averageDuration.setShowValue(true);
        percents.add(averageDuration);
        return percents;
    }

    /**
     * Divides each side's count by its battle count to 2 decimals and derives the percent text
     * from the result. Example: 3 wins over 5 games gives a ratio of 0.6, shown as 60%. A count of
     * zero battles gives "0" without dividing.
     */
    private HistoryPercent buildPercent(
            String key,
            String leftVal, int leftBout,
            String rightVal, int rightBout
    ) {
        String leftValue = leftBout == 0 ? "0" : BigDecimalUtils.divide2(leftVal, leftBout, 2);
        String rightValue = rightBout == 0 ? "0" : BigDecimalUtils.divide2(rightVal, rightBout, 2);
        HistoryPercent percent = new HistoryPercent();
        percent.setCenter(key);
        percent.setLeft(leftValue);
        percent.setRight(rightValue);
        percent.setLeftPercent(toPercentString(leftValue));
        percent.setRightPercent(toPercentString(rightValue));
        // The right-side gradient never changes, but the left one uses one color pair for DOTA and
        // another for every other type.
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            percent.setLeftStartColor(0xFF36B556);
            percent.setLeftEndColor(0xFF7DE18A);
        } else {
            percent.setLeftStartColor(0xFF387FD2);
            percent.setLeftEndColor(0xFF6CABFF);
        }
        percent.setRightStartColor(0xFFFB8484);
        percent.setRightEndColor(0xFFF64D4D);
        return percent;
    }

    /**
     * 转百分比
     */
    private String toPercentString(String ratio) {
        // Multiplies the ratio string by 100 at scale 0 through BigDecimalUtils and adds a percent
        // sign, so "0.67" becomes "67%".
        String mul = BigDecimalUtils.multiply3(ratio, 100, 0);
        return mul + "%";
    }
    //endregion


    @Override
    protected void loadData() {
        // Sends both requests together; each response is handled by its own observer, in whatever
        // order they come back.
        requestBattleData();
        requestMatchList();
    }

    @Override
    protected void observeLiveData() {

        // Active for all game types, but only the DOTA/LOL battle request fills it.
        dotaVM.battleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {

            @Override
            public void onFailure(int code, @Nullable String message) {
                // A failure only clears the loading state, so any tables and ratio rows from an
                // earlier result stay on screen.
                hideLoading();
                showContent();

            }

            @Override
            public void onSuccess(DotaDataBattleRes data) {
                hideLoading();
                showContent();
                if (data == null) {
                    return;
                }
                // 绑定Battles
                bindDotaBattles(data);
                // 绑定百分比
                bindPercents(buildDotaPercents(data));
            }
        });

        // The CS counterpart of the observer above, filled only by requestBattleData for CS.
        csVM.battleResult.observe(this, new LiveDataObserver<CsDataBattleRes>() {

            @Override
            public void onFailure(int code, @Nullable String message) {
                hideLoading();
                showContent();

            }

            @Override
            public void onSuccess(CsDataBattleRes data) {
                hideLoading();
                showContent();
                if (data == null) {
                    return;
                }
                // 绑定Battles
                bindCsBattles(data);
                // 绑定百分比
                bindPercents(buildCsPercents(data));
            }
        });



        // The match list is the only result that also ends the pull-to-refresh state, on success
        // as well as on failure.
        dotaVM.matchList.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onFailure(int code, @Nullable String message) {
                hideLoading();
                showContent();
                hideRefresh();
            }

            @Override
            public void onSuccess(List<DotaDataMatch> data) {
                hideLoading();
                showContent();
                hideRefresh();
                if (data == null) {
                    return;
                }
                if (matchAdapter != null) {
                    // Replaces the list wholesale, which loses the filter flag set on the tapped
                    // row in onMatchChildClick.
                    matchAdapter.getData().clear();
                    matchAdapter.addData(data);
                    // Puts the flag back on the row at clickedPosition so the toggle still matches
                    // filterState after reloading. getItem is null-checked in case the new list is
                    // shorter than that position.
                    DotaDataMatch clickedMatch = matchAdapter.getItem(clickedPosition);
                    if (clickedMatch != null) {
                        clickedMatch.setFilterLeague(filterState == 1);
                    }
                }

            }
        });
    }

    @Override
    protected void readArguments() {
        // With no arguments this returns early and leaves matchInfo and matchType unset.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        matchInfo = bundle.getParcelable("matchInfo");
        // A missing Parcelable is replaced by an empty MatchInfo, so the later type checks run
        // against its default type code.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        matchType = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }


    @Override
    protected void initView() {
        // The base setup runs first. initRecycler then precedes initHeader because the header is
        // attached to matchAdapter.
        super.initView();
        initRecycler();
        initHeader();
    }

}
