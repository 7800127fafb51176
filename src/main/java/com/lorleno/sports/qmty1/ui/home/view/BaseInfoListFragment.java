package com.lorleno.sports.qmty1.ui.home.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoNewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.LoginHelper;

/**
 * Shared screen of the news tabs: a pull-to-refresh list of news read from the tab arguments
 * (LABELTYPE, TAB_ID, CATEGORYID, MEDIATYPE, SPORTTYPE). A pull, the first load and a retry call
 * onReload() (first page); reaching the end calls onRefresh() (next page), as the subclasses
 * implement them. A tap on a row opens the news detail.
 */
public abstract class BaseInfoListFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected PlaceholderView placeholderView;
    protected InfoNewsListAdapter adapter;
    protected boolean isVisibleToUser;
    protected int labelType;
    /** The tab kind; the same value as the label type of the tab. */
    protected int tabType;
    protected String tabId;
    protected String categoryId;
    protected String mediaType;
    protected String sportType;
    /** Id of the first news of the last first page, sent with the next request. */
    protected String lastNewsId = "";

    public abstract InfoNewsListAdapter createAdapter();

    public abstract void observeViewModel();

    /** Loads the next page. */
    @Override
    public abstract void onRefresh();

    /** Loads the first page again. */
    public abstract void onReload();

    public boolean shouldShowHeader() {
        return false;
    }

    protected void addScrollListener() {
    }

    /** The list and its placeholder, built here; the editor button is shown by the subclasses that use it. */
    @Override
    protected View createView() {
        FrameLayout root = new FrameLayout(requireContext());
        refreshLayout = new SmartRefreshLayout(requireContext());
        refreshLayout.setId(R.id.refresh_layout);
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setId(R.id.recycler_view);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        placeholderView = new PlaceholderView(requireContext());
        placeholderView.setId(R.id.placeholder_view);
        root.addView(placeholderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView editor = new ImageView(requireContext());
        editor.setId(R.id.iv_editor);
        editor.setVisibility(View.GONE);
        root.addView(editor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.BOTTOM));
        return root;
    }

    @Override
    protected void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            labelType = args.getInt("LABELTYPE");
            tabType = labelType;
            tabId = args.getString("TAB_ID");
            categoryId = args.getString("CATEGORYID");
            mediaType = args.getString("MEDIATYPE");
            sportType = args.getString("SPORTTYPE");
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openNews(adapter.getItem(position), position));
        addScrollListener();
    }

    @Override
    protected void initObserver() {
        observeViewModel();
    }

    @Override
    protected void loadData() {
        showLoading();
        onReload();
    }

    @Override
    protected void reloadData() {
        onReload();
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
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public com.scwang.smartrefresh.layout.listener.OnRefreshListener getRefreshListener() {
        return layout -> onReload();
    }

    @Override
    public com.scwang.smartrefresh.layout.listener.OnLoadMoreListener getLoadMoreListener() {
        return layout -> onRefresh();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        stopRefresh();
        showContent();
    }

    /** The list has no more pages. */
    public void onLoadMoreEnd() {
        loadMoreEnd();
    }

    /** The rows to show: deleted news are left out. */
    protected List<InfoNews> toInfoNewsList(List<InfoNews> list) {
        List<InfoNews> result = new ArrayList<>();
        if (list != null) {
            for (InfoNews news : list) {
                if (news != null && news.getIsDelete() != 1) {
                    result.add(news);
                }
            }
        }
        return result;
    }

    private void openNews(InfoNews news, int position) {
        if (news == null) {
            return;
        }
        LoginHelper.openDetailPage(getActivity(), news.getId(), news.getMediaType() == 1, position, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }
}
