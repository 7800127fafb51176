/*
 * Base for match list fragments. It reads a parceled MatchInfo from the arguments, inflates a
 * shared layout holding a recycler, a refresh layout and a placeholder, and switches between
 * placeholder states and the list. Loading, error and empty show the placeholder and make the list
 * INVISIBLE, so it keeps its layout space. Content hides the placeholder and shows the list again.
 * Each state method null-checks its views, so a call made before the views are found does nothing.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.ErrorMessageFormatter;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.base.BaseRefreshESportsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutIds;

public abstract class BaseMatchESportsFragment extends BaseRefreshESportsFragment {

    private MatchInfo matchInfo;

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected PlaceholderView placeholderView;

    /**
     * Lazily creates an empty MatchInfo, so subclasses never receive null, even when there were no
     * arguments or no "MATCH_INFO" entry.
     */
    protected MatchInfo getMatchInfo() {
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }

    @Override
    protected void readArguments() {
        Bundle extras = getArguments();
        if (extras == null) {
            return;
        }

        // The key must match the one the sender used. A missing entry leaves the field null, which
        // getMatchInfo then covers.
        matchInfo = extras.getParcelable("MATCH_INFO");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_base_match;
    }

    @Override
    protected void initView() {
        recyclerView = findView(IdRes2.recycler_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        // Load-more is switched off, so this layout only supports pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        placeholderView = findView(IdRes2.placeholder_view);
        // Runs last, after refreshLayout, recyclerView and placeholderView have all been assigned.
        initRefreshLayout();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void showLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        if (getPlaceholderView() != null) {
            // The raw message goes through ErrorMessageFormatter before it is shown.
            getPlaceholderView().showError(ErrorMessageFormatter.format(message));
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        if (getPlaceholderView() != null) {
            // Subclasses that want different empty text must override this method.
            getPlaceholderView().showEmpty("暂无比赛数据");
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

}
