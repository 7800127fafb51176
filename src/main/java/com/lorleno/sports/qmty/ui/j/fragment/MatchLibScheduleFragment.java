/*
 * Shows a season's match schedule one round at a time. It loads the season's groups and their
 * rounds, picks a default group and round, then loads that round's matches and lists them under a
 * header row that differs by sport. The selection is kept twice: as groupId, roundName and boName,
 * and as indices (groupIndex, roundIndex, boIndex) into roundInfos. locateSelection turns the ids
 * into indices and updateRoundTitle reads the indices, so roundInfos must be filled before either
 * runs. The prev and next buttons, the round picker, pull refresh, error retry and a season-change
 * event each send a view-model request, and two LiveData observers write the results back into
 * this state and into the list.
 */
package com.lorleno.sports.qmty.ui.j.fragment;

import app.network.AppConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.api.data.RoundInfo;
import com.lorleno.sports.baselib.api.data.RoundInfoResponse;
import com.lorleno.sports.baselib.api.data.RoundItem;
import com.lorleno.sports.baselib.api.data.ScheduleMatch;
import com.lorleno.sports.baselib.api.data.ScheduleMatchResponse;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshIntervalFragment;
import com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity;
import com.lorleno.sports.qmty.ui.j.adapter.ScheduleMatchRcvAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibDetailVM;
import com.lorleno.sports.qmty.ui.match.dialog.RoundSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.MmkvUtils;
import app.core.prefs.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import text.TextFormatter;

import resource.Resource;

import res.LayoutRes;
import res.IdRes2;

public class MatchLibScheduleFragment extends BaseRefreshIntervalFragment {


    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private View headerView;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter in initRecyclerView and then only cleared and refilled in place, so
     * the adapter keeps reading this same list instance.
     */
    private List<ScheduleMatch> matches = new ArrayList<>();
    private ScheduleMatchRcvAdapter scheduleAdapter;
    private MatchLibDetailVM viewModel;
    /**
     * Groups from the rounds response; each holds a round list, and each round holds a bo list.
     * groupIndex and roundIndex point into it, and boIndex points into the bo list.
     */
    private List<RoundInfo> roundInfos = new ArrayList<>();
    private TextView prevButton;
    private TextView nextButton;
    private TextView roundTitleView;
    private RoundInfoResponse roundInfoResponse;
    private ScheduleMatchResponse scheduleResponse;
    /**
     * Depth of the current pick: 1 is a group, 2 is a round, and above 2 is a bo entry inside a
     * round. It is set from the rounds response or from the picker dialog.
     */
    private int selectLevel = 3;
    private String seasonId = "";
    /**
     * Stays empty unless a bo entry was picked in the dialog; prev, next and a fresh rounds load
     * all reset it to "".
     */
    private String boName = "";
    private int groupIndex = 0;  //记录当前组Index
    private int roundIndex = 0;  //记录当前轮Index
    private int boIndex = 0;     //记录当前场次Index
    private int sportType = 1;
    private String groupId = "";
    private String roundName = "";
    private FrameLayout navContainer;
    private FrameLayout roundSelectLayout;

    /**
     * If rounds are already loaded, the error came from the schedule request, so only that request
     * is repeated with the current selection. Otherwise the whole chain restarts from loadRounds.
     */
    private void retryLoad(View view) {
        showLoadingView();
        if (roundInfos != null && !roundInfos.isEmpty()) {
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
        } else {
            viewModel.loadRounds(seasonId, sportType);
        }
    }
    
    private void openMatch(int index) {
        // The size check ignores clicks on positions that have no match behind them, for example a
        // stale index after the list was cleared.
        if (matches.size() > index) {
            int matchId = NumberUtils.parseInt(matches.get(index).getMatchId());
            DialogHelper.openMatchDetail(getActivity(), matchId, sportType);
        }
    }
    
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    protected void parseArguments() {
        // The season id comes from the hosting activity only when it is a SmallWindowPlayActivity;
        // otherwise it stays "" until a season-select event arrives.
        if (getActivity() instanceof SmallWindowPlayActivity) {
            seasonId = ((SmallWindowPlayActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            // Bundle.getInt gives 0 when the key is absent, so sportType then becomes 0 and the
            // basketball header branch in initViews is used.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }
    
    
    /**
     * Maps a dialog pick to request parameters. Example: level 3, group 0, round 1 named "R2", bo
     * list ["A","B"], boIndex 1. roundName first becomes "R2", boName becomes "B", and roundName
     * is then replaced by "B". At level 1 the group name is sent as roundName.
     */
    private void onRoundSelected(RoundSelectDialog dialog, int groupIndex, int roundIndex, int boIndex) {
        this.groupIndex = groupIndex;
        this.roundIndex = roundIndex;
        this.boIndex = boIndex;
        selectLevel = dialog.getSelectLevel();
        groupId = roundInfos.get(groupIndex).getGroupId();
        if (selectLevel == 1) {
            //组赛选择
            roundName = roundInfos.get(this.groupIndex).getGroupName();
        }
        if (selectLevel >= 2) {
            //轮次选择
            if (roundInfos.get(groupIndex).getRoundList().size() > 0) {
                roundName = roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
            } else {
                roundName = "";
            }
        }
        // Cleared first so that a pick at level 2 or below never carries an earlier bo name into
        // the request.
        boName = "";
        if (selectLevel > 2) {
            //场次选择
            if (roundInfos.get(groupIndex).getRoundList().get(roundIndex).boList.size() > 0) {
                boName = roundInfos.get(groupIndex).getRoundList().get(roundIndex).boList.get(boIndex);
            } else {
                boName = "";
            }
        }
        //如果带了场次
        if (!TextUtils.isEmpty(boName)) {
            roundName = boName;
        }
        updateRoundTitle();
        viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
    }

    @Override
    protected void bindListeners() {
        prevButton.setOnClickListener(this::selectPrevRound);
        nextButton.setOnClickListener(this::selectNextRound);
        roundSelectLayout.setOnClickListener(this::onRoundTitleClick);
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        // Handles the rounds response. On failure or an empty group list it hides the navigation
        // and shows the error or empty state. On success it picks the default selection, syncs the
        // indices and the title, and then requests that round's matches.
        viewModel.roundInfoData.observe(this, new Observer<Resource<RoundInfoResponse>>() {
            @Override
            public void onChanged(Resource<RoundInfoResponse> resource) {
                dismissLoadingDialog();
                finishRefresh();
                if (resource.isSuccess()) {
                    roundInfoResponse = resource.getData();
                    // An empty group list clears roundInfos as well, so retryLoad and
                    // onRefreshData fall back to loadRounds next time.
                    if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null || roundInfoResponse.getGroupRoundBo().size() == 0) {
                        roundInfos.clear();
                        navContainer.setVisibility(View.GONE);
                        showEmptyView();
                        return;
                    }
                    roundInfos.clear();
                    roundInfos.addAll(resource.getData().getGroupRoundBo());
                    if (roundInfos.isEmpty()) {
                        //只显示占位图
                        showEmptyMessage("");
                        navContainer.setVisibility(View.GONE);
                        return;
                    }
                    
                    // The server's default selection is tried first; selectLevel also comes from
                    // the response, and boName is reset because a fresh load never starts on a bo
                    // entry.
                    groupId = roundInfoResponse.getGroupId();
                    roundName = roundInfoResponse.getRound();
                    selectLevel = roundInfoResponse.getSelectLevel(); 
                    boName = "";
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roundName)) {
                        //如果没有默认数据，则取最后一个数据
                        int groupSize = roundInfos.size();
                        // Example: with three groups whose last one has rounds R1 to R5, the
                        // fallback gives the third group's id and roundName "R5". A last group
                        // with no rounds gives roundName "".
                        List<RoundItem> roundItems = roundInfos.get(groupSize - 1).getRoundList();
                        groupId = roundInfos.get(groupSize - 1).getGroupId();
                        roundName = roundItems.isEmpty() ? "" : roundItems.get(roundItems.size() - 1).round;
                    }
                    String groupName = roundInfoResponse.getGroupName();
                    String round = roundName;
                    //初始化选择
                    locateSelection();
                    updateRoundTitle();
                    if (roundInfoResponse.getGroupRoundBo().size() <= 1 && roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() <= 1) {
                        navContainer.setVisibility(View.GONE);
                    } else {
                        navContainer.setVisibility(View.VISIBLE);
                    }
                    //选择默认的
                    viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
                } else {
                    showErrorView(resource.getMessage());
                    navContainer.setVisibility(View.GONE);
                }
            }
        });
        // Handles the schedule response. It re-enables both buttons, which selectPrevRound and
        // selectNextRound disable on click, and clears the loading state before it looks at the
        // result.
        viewModel.scheduleMatchData.observe(this, new Observer<Resource<ScheduleMatchResponse>>() {
            @Override
            public void onChanged(Resource<ScheduleMatchResponse> resource) {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                finishRefresh();
                dismissLoadingDialog();
                showContentView();
                if (resource.isSuccess()) {
                    //更新数据
                    matches.clear();
                    scheduleResponse = resource.getData();
                    if (scheduleResponse != null) {
                        // The server reports which group and round it actually returned, and these
                        // overwrite the local selection so the title and indices follow the data
                        // shown.
                        groupId = scheduleResponse.getCurrGroupId();
                        roundName = scheduleResponse.getCurrRound();
                        locateSelection();
                        updateRoundTitle();
                        List<ScheduleMatch> list = scheduleResponse.getMatches();
                        if (list == null || list.isEmpty()) {
                            //无数据：只显示占位
                            showEmptyMessage("");
                        } else {
                            for (ScheduleMatch match : list) {
                                // Both display strings come from the same matchTime, split into
                                // day ("MM-dd") and clock ("HH:mm") for the adapter.
                                match.setStartDate(DateFormatter.format(match.getMatchTime(), "MM-dd"));
                                match.setStartTime(DateFormatter.format(match.getMatchTime(), "HH:mm"));
                            }
                            matches.addAll(scheduleResponse.getMatches());
                        }
                    }
                    // Called on any success, including an empty list, so rows from the previous
                    // round disappear.
                    notifyAdapterChanged();
                } else {
                    //error
                    showErrorView(resource.getMessage());
                }
            }
        });
        // A season change restarts from loadRounds with the new id; the old roundInfos stay in
        // place until the rounds response replaces them.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason season) {
                if (season == null) {
                    return;
                }
                seasonId = season.getSeasonId();
                showLoadingDialog();
                viewModel.loadRounds(seasonId, sportType);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_schedule;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        // The header row is inflated from the basketball layout when sportType is 2 and from the
        // football layout for every other value.
        headerView = View.inflate(sportType == 2 ? getContext() : getContext(), sportType == 2 ? LayoutRes.header_schedule_match_basketball : LayoutRes.header_schedule_match_football, null);
        prevButton = (TextView) findView(IdRes2.tv_prev_round);
        nextButton = (TextView) findView(IdRes2.tv_next_round);
        roundTitleView = (TextView) findView(IdRes2.tv_round_title);
        roundSelectLayout = (FrameLayout) findView(IdRes2.fl_round_select);
        navContainer = (FrameLayout) findView(IdRes2.fl_round_select);

        TextView tv1 = headerView.findViewById(IdRes2.tv_header_first);
        TextView tv2 = headerView.findViewById(IdRes2.tv_header_second);
        TextView tvNetWin = headerView.findViewById(IdRes2.tv_header_corner);
        TextView tvMatchHome = headerView.findViewById(IdRes2.tv_header_home);
        TextView tvMatchAway = headerView.findViewById(IdRes2.tv_header_away);
        TextView tvOpen = headerView.findViewById(IdRes2.tv_header_open);
        disableLoadMore();
        setRefreshEnabled(false);
        initRecyclerView();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvOpen.getLayoutParams();
        if (sportType == 1) {
            // The riskFlag preference defaults to true when it is unset, and in that case the
            // first two header columns are hidden and show "--".
            if (!MmkvUtils.getBoolean("riskFlag",true)) {
                tv1.setText(AppConfig.FOOTBALL_HEADER_FIRST);
                tv2.setText(AppConfig.FOOTBALL_HEADER_SECOND);
            } else {
                tv1.setText("--");
                tv2.setText("--");
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            }
            tvNetWin.setText("角球");
            tvNetWin.setVisibility(View.VISIBLE);
            tvMatchHome.setText("主队");
            tvMatchAway.setText("客队");
            // The open column is given weight 1.0 for football, which has a corner column, and 1.4
            // otherwise, where that column is gone, so the row stays filled.
            lp.weight = 1.0f;
        } else {
            if (!MmkvUtils.getBoolean("riskFlag",true)) {
                tv1.setText(AppConfig.BASKETBALL_HEADER_FIRST);
                tv2.setText("总分");
            } else {
                tv1.setText("--");
                tv2.setText("--");
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            }
            tvNetWin.setVisibility(View.GONE);
            tvMatchHome.setText("主队");
            tvMatchAway.setText("客队");
            lp.weight = 1.4f;
        }
        tvOpen.setLayoutParams(lp);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewReady(View rootView) {
        
    }

    /**
     * Refresh repeats the schedule request only when both stored indices are still within
     * roundInfos. If the group index is valid but the round index is not, nothing is sent; if the
     * group index is not valid, the rounds are loaded again.
     */
    @Override
    protected void onRefreshData() {
        boolean selectFound = roundInfos != null && roundInfos.size() > groupIndex;
        if (selectFound) {
            List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
            if (roundList != null && roundList.size() > roundIndex) {
                viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
            }
        } else {
            viewModel.loadRounds(seasonId, sportType);
        }
       
    }

    @Override
    protected void onLoadMore() {

    }

    private void showRoundDialog() {
        // The picker needs groups to list, so the title click does nothing before rounds have
        // loaded.
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }
        RoundSelectDialog dialog = new RoundSelectDialog();
        // The dialog opens on the current indices, and its callback passes the dialog itself so
        // onRoundSelected can read the selection depth.
        dialog.setRoundInfos(roundInfos).setSelection(groupIndex, roundIndex, boIndex).setOnRoundSelectListener((groupIndex, roundIndex, boIndex)
                -> onRoundSelected(dialog, groupIndex, roundIndex, boIndex));
        dialog.showDialog(getChildFragmentManager());
    }
    
    private void initRecyclerView() {
        
        // The adapter is built on the matches list itself, which is why the observers change that
        // list in place and then call notifyAdapterChanged.
        scheduleAdapter = new ScheduleMatchRcvAdapter(matches);
        scheduleAdapter.setSportType(sportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.addHeaderView(headerView);
        scheduleAdapter.setOnMatchItemClickListener(index -> openMatch(index));    
    }
    
    private void notifyAdapterChanged() {
        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts groupId and roundName into indices by first match. When no group or round matches,
     * the old index is kept unchanged. The round search runs inside whatever group groupIndex ends
     * on.
     */
    private void locateSelection() {
        //根据组ID和轮名定位
        for (int i=0; i<roundInfos.size(); ++i) {
            if (TextUtils.equals(groupId, roundInfos.get(i).getGroupId())) {
                groupIndex = i;
                break;
            }
        }
        List<RoundItem> list = roundInfos.get(groupIndex).getRoundList();
        for (int i=0; i<list.size(); ++i) {
            if (TextUtils.equals(roundName, list.get(i).round)) {
                roundIndex = i;
                break;
            }
        }
    }

    //切换到上一轮
    private void selectPrevRound(View v) {
        // The button stays disabled until the next schedule response re-enables it, which blocks
        // repeated taps while a request is running.
        prevButton.setEnabled(false);
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }
        RoundInfo roundInfo = roundInfos.get(groupIndex);
        if (roundInfo == null) {
            return;
        }
        List<RoundItem> roundItems = roundInfo.getRoundList();
        // Moves back inside the current group while roundIndex is above 0; otherwise it falls
        // through to the previous non-empty group.
        if (roundItems != null && !roundItems.isEmpty() && roundIndex > 0 && roundItems.size() > roundIndex - 1) {
            roundIndex--;
            RoundItem next = roundItems.get(roundIndex);
            roundName = next.round;
            boName = "";
            showLoadingDialog();
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
          
        } else if (groupIndex > 0) {
            // Previous groups with no rounds are skipped. When no earlier group has rounds, the
            // selection stays as it is and no request is sent.
            int prevGroupIndex = groupIndex - 1;
            // The walk stops at index 0 whether that group is empty or not. Example: at group 2,
            // round 0, with group 1 empty and group 0 holding rounds R1 to R3, the selection
            // becomes group 0, roundIndex 2, "R3".
            while (prevGroupIndex > 0 && (roundInfos.get(prevGroupIndex) == null || roundInfos.get(prevGroupIndex).getRoundList() == null || roundInfos.get(prevGroupIndex).getRoundList().isEmpty())) {
                prevGroupIndex--;
            }
          
            if (roundInfos.size() > prevGroupIndex) {
                RoundInfo newGroupInfo = roundInfos.get(prevGroupIndex);
                if (newGroupInfo != null && newGroupInfo.getRoundList() != null && !newGroupInfo.getRoundList().isEmpty()) {
                    groupIndex = prevGroupIndex;
                    groupId = newGroupInfo.getGroupId();
                    roundIndex = newGroupInfo.getRoundList().size() - 1;
                    RoundItem next = newGroupInfo.getRoundList().get(roundIndex);
                    roundName = next.round;
                    boName = "";

                    showLoadingDialog();
                    viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
                }
            }
        }
        // The title is refreshed even when no move happened; the schedule response later updates
        // it again from the server's current group and round.
        updateRoundTitle();
    }

    //切换到下一轮
    private void selectNextRound(View v) {
        nextButton.setEnabled(false);
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }
        RoundInfo roundInfo = roundInfos.get(groupIndex);
        if (roundInfo == null) {
            return;
        }
        List<RoundItem> roundItems = roundInfo.getRoundList();
        // Moves forward inside the current group until its last round, then falls through to the
        // next non-empty group.
        if (roundItems != null && !roundItems.isEmpty() && roundIndex < roundItems.size() - 1) {
            roundIndex++;
            RoundItem next = roundItems.get(roundIndex);
            roundName = next.round;
            boName = "";

            showLoadingDialog();
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
            
        } else if (groupIndex < roundInfos.size() - 1) {
            // Next groups with no rounds are skipped. When no later group has rounds, the
            // selection stays as it is and no request is sent.
            int nextGroupIndex = groupIndex + 1;
            // The walk stops at the last index whether that group is empty or not. Example: at
            // group 0's last round, with group 1 empty and group 2 holding rounds, the selection
            // becomes group 2, roundIndex 0.
            while (nextGroupIndex < roundInfos.size() - 1 && (roundInfos.get(nextGroupIndex) == null || roundInfos.get(nextGroupIndex).getRoundList() == null || roundInfos.get(nextGroupIndex).getRoundList().isEmpty())) {
                nextGroupIndex++;
            }
            RoundInfo newGroupInfo = roundInfos.get(nextGroupIndex);
            if (newGroupInfo != null && newGroupInfo.getRoundList() != null && !newGroupInfo.getRoundList().isEmpty()) {
                groupIndex = nextGroupIndex;
                groupId = newGroupInfo.getGroupId();
                roundIndex = 0;
                RoundItem next = newGroupInfo.getRoundList().get(roundIndex);
                roundName = next.round;
                boName = "";
                showLoadingDialog();
                viewModel.loadScheduleMatches(seasonId, groupId, roundName, boName, sportType);
            }
        }
        updateRoundTitle();
    }
    
    private void onRoundTitleClick(View v) {
        showRoundDialog();
    }

    void updateRoundTitle() {
        // Shown by default and hidden again below when there is nothing to choose between.
        roundSelectLayout.setVisibility(View.VISIBLE);
        String groupName = TextFormatter.format(roundInfos.get(groupIndex).getGroupName());
        if (roundInfos.get(groupIndex).getRoundList().size() > 0) {
            // Example: a group named "Group A" at round "R3" gives the title "Group A-R3"; a group
            // with no rounds shows only its formatted name.
            groupName += "-" + roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
        }

        //如果只有这一组隐藏小组名称，只显示轮数
        if (roundInfos.size() == 1 && groupName.contains("-")) {
            // With a single group, a title like "Group A-R3" is cut down to "R3".
            groupName = roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
        }
        
        // One group with one round leaves nothing to pick, so the selector row is hidden.
        if(roundInfos.size()==1 && roundInfos.get(0).getRoundList().size()==1){
            roundSelectLayout.setVisibility(View.GONE);
        }

        roundTitleView.setText(groupName);
    }

    /**
     * Puts the league id and the sport type into the arguments; parseArguments reads the sport
     * type back from the same key.
     */
    public static MatchLibScheduleFragment newInstance(String leagueId, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibScheduleFragment fragment = new MatchLibScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void requestData() {
        // The first load always starts from the rounds; the schedule request follows from the
        // rounds observer once a default round is chosen.
        showLoadingView();
        viewModel.loadRounds(seasonId, sportType);
    }

    @Override
    public void initViewModel() {
        // The view model is created here and used by bindListeners and every load call, so it has
        // to exist before any of them run.
        viewModel = obtainViewModel(MatchLibDetailVM.class);
    }
}
