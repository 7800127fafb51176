/*
 * Shows the log entries of one CS match in a list tab. parseArguments reads back the MatchInfo
 * passed to newInstance, and loadData asks CsMatchDetailVM for the log of its match id. The
 * logData observer then replaces the CsLogAdapter contents or switches the placeholder to its
 * empty or error state. Both the placeholder's retry button and reload show the loading state
 * before loading again.
 */
package com.lorleno.sports.qmty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.model.cs.CsLogData;
import com.lorleno.sports.qmty3.ui.adapter.cs.CsLogAdapter;
import com.lorleno.sports.qmty3.ui.fragment.BaseMatchESportsFragment;
import com.lorleno.sports.qmty3.vm.cs.CsMatchDetailVM;

import app.core.prefs.ErrorMessageFormatter;

import java.util.List;

import res.LayoutIds;

/**
 * CS 对阵比赛 Log tab
 */
@Route(path = "/E_MATCH/CS_LOG_FRAGMENT")
public class CsLogESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM matchDetailVM;

    private CsLogAdapter adapter;

    /**
     * Null only when the fragment has no arguments Bundle, in which case loadData returns without
     * a request.
     */
    private MatchInfo matchInfo2;

    public CsLogESportsFragment() {

    }

    private void initAdapter() {
        adapter = new CsLogAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static CsLogESportsFragment newInstance(MatchInfo matchInfo) {

        CsLogESportsFragment fragment = new CsLogESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.es_fragment_cs_log;
    }

    @Override
    protected void loadData() {
        if (matchInfo2 == null)
            return;
        matchDetailVM.loadLog(matchInfo2.getMatchId());
    }

    @Override
    protected void reload() {
        showLoading();
        loadData();
    }

    @Override
    protected void registerObservers() {
        matchDetailVM.logData.observe(this, new LiveDataObserver<List<CsLogData>>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {

                super.onError(errorCode, errorMessage);
                hideLoading();
                // The raw error text passes through ErrorMessageFormatter before it reaches the
                // error placeholder.
                showError(ErrorMessageFormatter.format(errorMessage));
            }

            @Override
            public void onSuccess(List<CsLogData> data) {

                hideLoading();
                showContent();
                // A null list, or data arriving while the adapter is still null, shows the empty
                // state. Otherwise the rows are replaced, and a result that leaves the list empty
                // also ends in the empty state.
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

    @Override
    protected void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        matchInfo2 = arguments.getParcelable("MATCH_INFO");
        // A missing parcel is replaced with a blank MatchInfo, so loadData still issues a request
        // with whatever id that object holds.
        if (matchInfo2 == null) {
            matchInfo2 = new MatchInfo();
        }
    }

    @Override
    protected void initViewModel() {
        matchDetailVM = obtainViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initListeners() {

        // The retry button in the error placeholder goes through reload, so the loading indicator
        // appears again before the new request.
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        reload();
    }

    @Override
    protected void initView() {
        super.initView();

        // The base view setup runs first so that the inherited recyclerView is available when
        // initAdapter attaches the adapter and layout manager.
        initAdapter();
    }
}
