/*
 * Shows team statistics for one league. loadData starts two requests: the competition data with no
 * tournament id and a last argument of 1, and the tournament list. The tournament observer fills
 * playerNames and teamList, whose indexes line up, and these feed the header picker. The first
 * successful data response adds a header exactly once and fills the adapter. Later picker
 * selections reissue loadCompetitionData with either a tournament id or a type index, and then
 * only the rows change. The header receives playerNames as it stands when the header is built.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewFragment;
import com.lorleno.sports.qmty3.model.TeamtournamentBean;
import com.lorleno.sports.qmty3.ui.adapter.CompetetionTeamDataFrgAdapter;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;
import com.lorleno.sports.qmty3.widget.CompetetionTeamDataMemberHeadLayout;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

import toast.ToastUtils;

public class CompetetionTeamDataFragment extends BaseRecyclerViewFragment {
    private CompetitionTeamVM viewModel;

    private int leagueId;//赛事ID
    private int sportId;
    /**
     * Tournament names in the same order as teamList, so a picker position also indexes teamList.
     */
    private List<String> playerNames = new ArrayList<>();
    private List<TeamtournamentBean> teamList;

    private CompetetionTeamDataFrgAdapter adapter;


    /**
     * Arguments are stored under "leagueId" and "sportId", which readArguments reads back.
     */
    public static CompetetionTeamDataFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.data.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean data) {
                // Also closes the loading dialog shown by onPlayerSelected for a reload.
                hideLoadingDialog();
                if (data == null) {
                    showEmpty();
                } else {
                    // addHeader inflates only while no header exists, so later responses only
                    // replace rows. getRcvDataType(sportId) picks the rows to show for the sport.
                    addHeader(data.getHeadViewData());
                    adapter.setNewData(data.getRcvDataType(sportId));
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                hideLoadingDialog();
                // With no header yet, the first load failed, so the empty message is shown.
                // Otherwise the header stays so the user can pick again, the rows are cleared and
                // a toast is shown.
                if (quickAdapter.getHeaderLayoutCount() == 0) {
                    showEmptyMessage("暂无数据");
                } else {
                    adapter.setNewData(null);
                    ToastUtils.show("暂无数据");
                }
            }
        });

        viewModel.tournaments.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> data) {
                teamList = data;
                // Names are appended in response order, which keeps picker positions aligned with
                // teamList.
                if (data != null && data.size() > 0) {
                    for (TeamtournamentBean teamtournamentBean : data) {
                        playerNames.add(teamtournamentBean.tournamentName);
                    }
                }
            }
        });
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initObservers() {
    }

    @Override
    protected void loadData() {
        // -1 is the "no tournament" value that onPlayerSelected also sends when isNone is true. 1
        // matches what it sends for isNone with position -1.
        viewModel.loadCompetitionData(sportId, leagueId, -1, 1);
        viewModel.loadTournaments(sportId, String.valueOf(leagueId));
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is built with sportId, so the arguments must be read before this runs.
        adapter = new CompetetionTeamDataFrgAdapter(sportId);
        return adapter;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        setRefreshEnabled(false);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int postion) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadMoreData() {

    }

    private void addHeader(CompetetionDataBean.DataType data){
        if(quickAdapter != null && quickAdapter.getHeaderLayoutCount() <= 0){
            View headView = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_team_data_head,null);
            CompetetionTeamDataMemberHeadLayout headLayout = headView.findViewById(IdRes2.head_layout);
            headLayout.setTournaments(playerNames,sportId);
            headLayout.setPlayers(sportId,data!=null? data.players : null);
            // The picker's callback returns the result of onPlayerSelected.
            headLayout.getPlayerExt().setOnSelectListener((isNone,position,text)->
                     onPlayerSelected(headLayout,isNone,position,text));
            quickAdapter.addHeaderView(headView);
        }
    }

    /**
     * Maps a picker choice to request arguments. For isNone with position 2, the request gets
     * tournament id -1 and type 3. For a tournament at position 1, it gets
     * teamList.get(1).tournamentId and type -1. Position -1 falls back to index 0 for the id or to
     * 1 for the type. The ternaries evaluate only one branch, so teamList is not touched when
     * isNone is true.
     */
    private boolean onPlayerSelected(CompetetionTeamDataMemberHeadLayout headLayout,
                                     boolean isNone,int postion,String text){
        // Nothing was chosen and there are no tournaments, so nothing is loaded.
        if( postion == -1 && isNone && playerNames.size() == 0){
            return false;
        }
        if( !isNone ){
            if(playerNames==null || playerNames.isEmpty()){
                showToast("暂无数据");
                return false;
            }
            // A position past the end of teamList cannot be mapped to a tournament id, so the
            // choice is rejected.
            if(teamList ==null || teamList.isEmpty() || (teamList.size() <= postion)){
                showToast("暂无数据");
                return false;
            }
            headLayout.setTournaments(playerNames,sportId);
        }
        // The loading dialog is hidden again by either data callback.
        showLoadingDialog();
        viewModel.loadCompetitionData(sportId, leagueId, isNone?-1:
                teamList.get(postion==-1? 0 : postion).tournamentId, isNone? (postion==-1 ? 1 : postion + 1) : -1 );
        return true;
    }
}
