/*
 * Shows every match of one tournament in a list and lets a logged-in user toggle the follow flag
 * on a row. parseArguments reads the arguments that newInstance packs. loadData then asks
 * MatchDataVM for the tournament's matches, and observeLiveData pushes the returned list into
 * TournamentMatchListAdapter or switches the placeholder to its empty state. Tapping a row opens
 * the match through DialogHelper. Tapping its follow icon calls CommonMatchVM, and successes on
 * leftResult and rightResult feed updateFollowState, which patches the matching row and posts a
 * change on LiveEventBus.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.qmty3.base.BaseRefreshESportsFragment;
import com.lorleno.sports.qmty3.model.TournamentMatchListBean;
import com.lorleno.sports.qmty3.ui.adapter.TournamentMatchListAdapter;
import com.lorleno.sports.qmty3.vm.MatchDataVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import res.LayoutIds;
import res.ViewIds;
import toast.ToastUtils;

/**
 * 赛事 下的全部比赛
 */
public class TournamentMatchListFragment extends BaseRefreshESportsFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private TournamentMatchListAdapter adapter;
    private MatchDataVM matchDataVM;
    private CommonMatchVM commonMatchVM;
    /**
     * Kept only when there is no arguments Bundle; a Bundle without the "matchType" key makes
     * getInt return 0 instead of this default.
     */
    private int matchType = MatchEnum.DOTA.code;
    private String tournamentId;

    public TournamentMatchListFragment() {

    }

    /**
     * The keys "matchType" and "id" must match the ones parseArguments reads back.
     */
    public static TournamentMatchListFragment newInstance(int matchType, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", matchType);
        bundle.putString("id", id);

        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.es_fragment_match_list;
    }

    @Override
    protected void parseArguments() {
        Bundle args = getArguments();
        // With no arguments, tournamentId stays null and is passed as-is to loadTournamentMatches.
        if (args != null) {
            matchType = args.getInt("matchType");
            tournamentId = args.getString("id");
        }
    }

    @Override
    protected void initViewModel() {
        matchDataVM = obtainViewModel(MatchDataVM.class);
        commonMatchVM = obtainViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        placeholderView = (PlaceholderView) findViewById(ViewIds.placeholder_view);

        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        setupRefreshLayout();
        initRecycler();

        // Pull-to-refresh stays off even though the layout was configured, so new data arrives
        // only through loadData and reload.
        setRefreshEnabled(false);
    }

    /**
     * Finds the first row whose id equals matchId, sets its hasFollow to 1 or 0, and redraws only
     * that row; an empty or null matchId matches nothing. The bus event with key
     * "MATCH_COLLECTION_ADD_CHANGE" is posted whether or not a row was found.
     */
    private void updateFollowState(String matchId, boolean hasFollow) {
        if (adapter == null)
            return;
        int position = -1;
        for (int i = 0, len = adapter.getData().size(); i < len; i++) {
            TournamentMatchListBean bean = adapter.getData().get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(bean.id)) {
                bean.hasFollow = hasFollow ? 1 : 0;
                position = i;
                break;
            }
        }

        adapter.notifyItemChanged(position);

        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    private void initRecycler() {
        adapter = new TournamentMatchListAdapter(getAttachedContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Pauses Glide image requests while the list is dragged or flinging and resumes them once
        // it settles, so scrolling does not start loads for rows that fly past.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getAttachedContext()).resumeRequests();
                } else {
                    Glide.with(getAttachedContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * Rows without a bean or with an empty id are ignored. Otherwise the match opens with its
     * sport id, an empty third argument, and a live flag that is true only when hasLive equals 1.
     */
    private void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        TournamentMatchListBean bean = (TournamentMatchListBean) adapter.getItem(position);
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.id)) {
            return;
        }

        DialogHelper.openMatch(getAttachedContext(), bean.sportId, bean.id, "",
                bean.hasLive == 1);
    }


    /**
     * item中组件点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        int id = view.getId();
        // Only the follow icon is handled here; clicks on other child views fall through and do
        // nothing.
        if (id == res.IdRes2.iv_follow) {
            TournamentMatchListBean bean = this.adapter.getData().get(position);
            if (bean == null) {
                return;
            }
            // Logged-out users get the login dialog, and no request is sent.
            if (!UserManager.isLogin()) {
                DialogHelper.showLoginDialog(getAttachedContext());
                return;
            }
            // A hasFollow of 0 goes to fetchLeft and any other value to fetchRight. A later
            // success on leftResult marks the row followed, and one on rightResult marks it
            // unfollowed.
            if (bean.hasFollow == 0) {
                commonMatchVM.fetchLeft(bean.sportId, bean.id);
            } else {
                commonMatchVM.fetchRight(bean.sportId, bean.id);
            }
        }

    }

    @Override
    protected void observeLiveData() {
        matchDataVM.tournamentMatches.observe(this, new LiveDataObserver<List<TournamentMatchListBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                hideLoading();
                showContent();
                // Any load error ends in the empty state with a fixed message rather than the
                // server's errorMessage.
                showEmptyMessage("暂无数据");
            }

            @Override
            public void onSuccess(List<TournamentMatchListBean> data) {
                hideLoading();
                showContent();
                // Only a null list shows the empty placeholder; an empty list clears the adapter
                // and leaves a blank content area.
                if (data == null) {
                    showEmpty();
                    return;
                }
                // The rows are replaced rather than appended, so repeated loads never duplicate
                // matches.
                adapter.getData().clear();
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }
        });

        commonMatchVM.leftResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("收藏成功");
                // The String payload is used as the match id that updateFollowState searches for.
                updateFollowState(data, true);
            }
        });

        commonMatchVM.rightResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("取消成功");
                updateFollowState(data, false);
            }
        });
    }

    @Override
    protected void loadData() {
        // The user id is turned into a String by concatenating it with an empty string.
        matchDataVM.loadTournamentMatches(matchType, tournamentId, UserManager.getUserId() + "");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void reload() {
        // Unlike the CS tabs, this reload shows no loading state before the request.
        loadData();
    }

    @Override
    protected void initListeners() {

    }
}
