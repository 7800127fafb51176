/*
 * Shows the per-map data of one CS match in a list tab, reading CsMatchDetailVM's map data into
 * CsMapRcvAdapter. parseArguments reads back the MatchInfo given to newInstance, and loadData
 * requests the maps for its match id. The mapData observer fills the list or shows the empty or
 * error placeholder. Retry and reload both show the loading state before requesting again.
 */
package com.lorleno.sports.qmty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.model.cs.CsMap;
import com.lorleno.sports.qmty3.ui.adapter.cs.CsMapRcvAdapter;
import com.lorleno.sports.qmty3.ui.fragment.BaseMatchESportsFragment;
import com.lorleno.sports.qmty3.vm.cs.CsMatchDetailVM;

import app.core.prefs.ErrorMessageFormatter;

import java.util.List;

import res.LayoutIds;

/**
 * CS 对阵比赛 地图 tab
 */
@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM matchDetailVM;

    private CsMapRcvAdapter adapter;

    /**
     * Stays null only when there is no arguments Bundle, and then loadData sends nothing.
     */
    private MatchInfo matchInfo3;

    public CsMapESportsFragment() {

    }

    private void initAdapter() {
        adapter = new CsMapRcvAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public static CsMapESportsFragment newInstance(MatchInfo matchInfo) {

        CsMapESportsFragment fragment = new CsMapESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the log tab's layout, so both tabs depend on the same recycler and placeholder
        // views.
        return LayoutIds.es_fragment_cs_log;
    }

    @Override
    protected void loadData() {
        if (matchInfo3 == null)
            return;
        matchDetailVM.loadMap(matchInfo3.getMatchId());
    }

    @Override
    protected void reload() {
        showLoading();
        loadData();
    }

    @Override
    protected void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        matchInfo3 = arguments.getParcelable("MATCH_INFO");
        // A missing parcel yields a blank MatchInfo, so a request is still made with the id that
        // object holds.
        if (matchInfo3 == null) {
            matchInfo3 = new MatchInfo();
        }
    }

    @Override
    protected void initViewModel() {
        matchDetailVM = obtainViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initListeners() {
        // placeholderView is the inherited field, and its retry button routes to reload.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        reload();
    }

    @Override
    protected void initView() {
        // super.initView runs first so that recyclerView exists when initAdapter attaches the
        // adapter.
        super.initView();

        initAdapter();
    }

    @Override
    protected void observeLiveData() {
        matchDetailVM.mapData.observe(this, new LiveDataObserver<List<CsMap>>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                // This handler does not call super.onError; it only hides loading and shows the
                // formatted message.
                hideLoading();
                showError(ErrorMessageFormatter.format(errorMessage));
            }

            @Override
            public void onSuccess(List<CsMap> data) {

                showContent();
                hideLoading();
                // Null data or a still-null adapter shows the empty state, and a list that stays
                // empty after replacement also ends there.
                if (data == null || adapter == null) {
                    showEmpty();
                    return;
                }
                adapter.getData().clear();
                adapter.addData(data);
                if (adapter.getData().isEmpty()) {
                    showEmpty();
                }
            }
        });
    }
}
