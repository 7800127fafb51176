/*
 * Shows a pull-to-refresh, paged list of news items whose videos auto-play as the list scrolls.
 * Every load path (lazy first load, pull-to-refresh, load-more, error retry, login and logout
 * events) first calls requestInfoList to hand the view model its parameters, then calls refresh or
 * loadMore. Results arrive through two LiveData observers that update the adapter, placeholder and
 * load-more state, then tell the player which row to play. Event-bus observers patch single rows
 * for comment, like and grey events, and jump back to the top when a tab is selected again. The
 * resumed flag, set by onResume and onPause, gates playback and the tab events, while
 * playingPosition tracks the playing row so playback can resume or take progress back from the
 * detail page.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.community.bean.InfoPlayInfoCache;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoVideoListAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.InfoListParam;
import com.lorleno.sports.qmty1.ui.home.vm.InfoVideoListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.LoginHelper;

import app.core.prefs.NetworkUtils;

import like.LikeHelper;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import helper.VideoAutoPlayHelper;

import app.AppContextHolder;

import router.ArouterHelper;

import toast.ToastUtils;

public class InfoVideoListFragment extends BaseRefreshFragment {

    /**
     * Id of the first item from the latest refresh that returned data; it goes into every
     * InfoListParam and stays empty until such a refresh arrives.
     */
    private String lastNewsId = "";
    /**
     * True only until the first requestInfoList call, which passes it to setFirstLoad and then
     * clears it.
     */
    private boolean firstLoad = true;
    /**
     * Mirrors the lifecycle through setPlayerActive: true after onResume, false after onPause. It
     * decides whether a refresh result starts playback and whether the tab events act at all.
     */
    private boolean resumed;
    /**
     * Adapter row being played. The player's position listener, the scroll-to-top handlers and
     * openNewsDetail set it; setPlayerActive resumes playback there, and onActivityResult matches
     * the returned news id against that row.
     */
    private int playingPosition = 0;

    private InfoVideoListVM viewModel;

    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private InfoVideoListAdapter adapter;

    private String tabId;
    private String categoryId;
    private String sportType;
    private String mediaType;

    private LikeHelper likeHelper;

    private VideoAutoPlayHelper videoPlayer;

    /**
     * Row to play once a load-more result arrives: 0 after a refresh, otherwise the last row
     * before the append. For example, with 10 loaded items it becomes 9.
     */
    private int lastIndex;

    /**
     * Returns 0 until initVideoViews has created the player.
     */
    private long getPlayerPosition() {
        VideoAutoPlayHelper helper = videoPlayer;
        return helper != null ? helper.getCurrentPosition() : 0L;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_info_video_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * First load for this lazily loaded fragment. requestInfoList runs before refresh so the view
     * model already holds the parameters when the request starts.
     */
    @Override
    protected void loadData() {
        requestInfoList();
        viewModel.refresh();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void createViewModel() {
        super.createViewModel();
        viewModel = getViewModel(InfoVideoListVM.class);
    }

    @Override
    protected void initView() {
        readArguments();
        initVideoViews();
    }

    @Override
    protected void initListeners() {
        observeViewModel();
        initPlaceholderRetry();
        registerEventBusObservers();
        initAdapterListeners();
    }

    @Override
    protected void onViewReady(View rootView) {
    }

    @Override
    protected void onLoadMore() {
        if (adapter != null && adapter.getData().size() >= 1) {
            lastIndex = adapter.getData().size() - 1;
        }
        requestInfoList();
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // A refresh replaces the list, so playback after a later load-more counts from row 0.
        lastIndex = 0;
        requestInfoList();
        viewModel.refresh();
    }

    /**
     * The keys match the ones newInstance writes. Without arguments all four fields stay null and
     * are sent as null in InfoListParam.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        tabId = arguments.getString("TAB_ID");
        categoryId = arguments.getString("CATEGORYID");
        sportType = arguments.getString("SPORTTYPE");
        mediaType = arguments.getString("MEDIATYPE");
    }

    private void observeViewModel() {
        viewModel.refreshData.observe(this, this::handleRefreshResult);
        viewModel.loadMoreData.observe(this, this::handleLoadMoreResult);
    }

    private void registerEventBusObservers() {
        // Adds one to the comment count of the first row whose id matches the posted id, then
        // redraws only that row. Empty or unknown ids change nothing, and exceptions are printed,
        // not rethrown.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }
                    BaseQuickAdapter<InfoNews, BaseViewHolder> baseQuickAdapter = adapter;
                    if (baseQuickAdapter == null || baseQuickAdapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> data = adapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews infoNews = data.get(i);
                        String id = infoNews.getId();
                        int commentCount = infoNews.getCommentCount();
                        if (newsId.equals(id)) {
                            infoNews.setCommentCount(commentCount + 1);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Works like the comment observer, but also marks the matching row as liked. The count
        // rises even if the row was already liked.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }
                    BaseQuickAdapter<InfoNews, BaseViewHolder> baseQuickAdapter = adapter;
                    if (baseQuickAdapter == null || baseQuickAdapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        InfoNews infoNews = data.get(i);
                        String id = infoNews.getId();
                        int likeCount = infoNews.getLikeCount();
                        if (newsId.equals(id)) {
                            infoNews.setLikeCount(likeCount + 1);
                            infoNews.setIsLike(true);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A login or logout reloads the list through the normal refresh path. Both observers
        // ignore null events and events that arrive before the view model exists.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null || viewModel == null) {
                    return;
                }
                requestInfoList();
                viewModel.refresh();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null || viewModel == null) {
                    return;
                }
                requestInfoList();
                viewModel.refresh();
            }
        });
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, this::markNewsGrey);
        // Only acts while resumed. If the list is not at the top, it jumps to row 0 and restarts
        // playback there. refreshLayout.autoRefresh() is called either way.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (!resumed) return;
                try {
                    if (recyclerView != null) {
                        // True when the list can still scroll up, meaning it is not showing row 0.
                        // Only then is the scroll and playback reset needed.
                        boolean canScrollVertically = recyclerView.canScrollVertically(-1);

                        recyclerView.canScrollVertically(1);
                        if (canScrollVertically) {
                            recyclerView.scrollToPosition(0);

                            if (videoPlayer != null) {
                                videoPlayer.playAt(0);
                            }
                            playingPosition = 0;
                        }
                        refreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same behaviour as the home-tab observer above, except that a missing recyclerView
        // returns early, so autoRefresh is not called either.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Hidden pages ignore the broadcast, so only the visible tab scrolls and
                // refreshes.
                if (!resumed) return;
                if (recyclerView == null) {
                    return;
                }
                try {
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                        if (videoPlayer != null) {
                            videoPlayer.playAt(0);
                        }
                        playingPosition = 0;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPlaceholderRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void initVideoViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        initRefreshLayout();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty, mutable list. handleLoadMoreResult appends straight
        // into adapter.getData(), so the list must accept addAll.
        adapter = new InfoVideoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        videoPlayer = new VideoAutoPlayHelper(new InfoPlayInfoCache());
        videoPlayer.attach(getActivity(), recyclerView);
        // Keeps playingPosition in step with the row the player auto-selects while scrolling.
        videoPlayer.setPositionListener(new VideoAutoPlayHelper.PositionListener() {
            @Override
            public void onPositionChanged(int i) {
                playingPosition = i;
            }
        });
    }

    /**
     * likeHelper is created here, so a like click is only valid after initListeners has run. A
     * whole-row click always opens the detail page as a video (mediaType 1). Exceptions such as a
     * stale position are swallowed.
     */
    private void initAdapterListeners() {
        likeHelper = new LikeHelper(getActivity());
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                handleItemChildClick(adapter, view, position));
        adapter.setOnPlayItemChildClickListener(this::onPlayItemClick);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    InfoNews infoNews = InfoVideoListFragment.this.adapter.getData().get(position);
                    openNewsDetail(infoNews.getId(), 1, position);
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Handles only two child views: the like area and the detail button. A like needs a logged-in
     * user, or the login screen opens, and an available network, or a toast is shown. It acts only
     * when the item is not yet liked.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            InfoNews infoNews = this.adapter.getData().get(position);
            if (view.getId() == IdRes2.layout_like) {
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getRouter().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
                    ToastUtils.showToast(getString(StringRes.network_unavailable));
                    return;
                }
                String newsId = infoNews.getId();
                boolean isLike = infoNews.isIsLike();
                int likeCount = infoNews.getLikeCount();
                // The item is updated before the request is sent: count plus one and liked flag
                // set. If the row's holder is laid out, bindLikeState updates it in place;
                // otherwise notifyItemChanged rebinds it later.
                if (!isLike) {
                    RecyclerView.ViewHolder viewHolderForLayoutPosition =
                            recyclerView.findViewHolderForLayoutPosition(position);
                    infoNews.setLikeCount(likeCount + 1);
                    infoNews.setIsLike(true);
                    if (viewHolderForLayoutPosition != null) {
                        this.adapter.bindLikeState((BaseViewHolder) viewHolderForLayoutPosition, infoNews);
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                    LoginHelper.playLikeAnimation(AppContextHolder.getAppContext(), view.findViewById(IdRes2.iv_like));
                    likeHelper.like(newsId, new LikeCallback(this));
                }
            } else if (view.getId() == IdRes2.detail_button) {
                openNewsDetail(infoNews.getId(), 1, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlayItemClick(int position) {
        if (videoPlayer != null) {
            videoPlayer.playAt(position);
        }
    }

    /**
     * Runs for every refresh result. It stops the loading indicators first, so a null resource
     * still ends the spinner.
     */
    private void handleRefreshResult(Resource resource) {
        finishLoading();
        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) resource.getData();
            boolean hasData = false;
            // Success with a non-empty list replaces the adapter data and records the first id. A
            // successful but empty result only disables load-more and shows the empty placeholder,
            // and the old rows stay in the adapter.
            if (data != null && data.size() > 0) {
                lastNewsId = data.get(0).getId();
                adapter.setNewData(data);
                hasData = true;
            }
            refreshLayout.setEnableLoadMore(hasData);
            if (!hasData) {
                showEmpty(getString(StringRes.no_data));
            }
        } else if (resource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
            showEmpty(getString(StringRes.no_data));
        } else {
            // For other failures, an offline device gets the error placeholder, whose retry button
            // leads to onRetryClick, with the list kept. An online device gets a cleared list and
            // the empty placeholder.
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
                showError(resource.getMessage());
            } else {
                adapter.setNewData(new ArrayList<>());
                refreshLayout.setEnableLoadMore(false);
                showEmpty(getString(StringRes.no_data));
            }
        }

        // Playback restarts at row 0 after every refresh outcome, but only while the fragment is
        // resumed.
        if (videoPlayer != null && resumed) {
            videoPlayer.playAt(0);
        }
    }

    /**
     * On success, non-empty pages are appended and the whole list redrawn. Integer.MAX_VALUE marks
     * the end of the data and disables further loading. Other failures only stop the indicators.
     * Unlike refresh, playback at lastIndex does not check resumed.
     */
    private void handleLoadMoreResult(Resource resource) {
        finishLoading();
        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) resource.getData();
            if (data != null && data.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.setNewData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (videoPlayer != null) {
            videoPlayer.playAt(lastIndex);
        }
    }

    /**
     * Flags the first row whose id matches as grey and redraws the whole list. A null id throws
     * inside the try and is only printed.
     */
    private void markNewsGrey(String newsId) {
        try {
            BaseQuickAdapter<InfoNews, BaseViewHolder> baseQuickAdapter = adapter;
            if (baseQuickAdapter == null || baseQuickAdapter.getData() == null || adapter.getData().size() < 1) {
                return;
            }
            List<InfoNews> data = adapter.getData();
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                if (newsId.equals(data.get(i).getId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1 || index >= data.size()) {
                return;
            }
            data.get(index).setGray(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading state, then takes the same request path as a refresh.
     */
    private void onRetryClick(View view) {
        showLoading();
        requestInfoList();
        viewModel.refresh();
    }

    /**
     * The argument order is tabId, categoryId, mediaType, sportType, while InfoListParam takes
     * sportType before mediaType. The bundle keys must stay in step with readArguments.
     */
    public static InfoVideoListFragment newInstance(String tabId, String categoryId, String mediaType, String sportType) {
        InfoVideoListFragment fragment = new InfoVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared by both result handlers, so it ends the refresh and load-more indicators together
     * whichever request finished.
     */
    private void finishLoading() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Before initVideoViews runs, only the flag changes. Once the player exists, becoming active
     * resumes at playingPosition instead of row 0.
     */
    private void setPlayerActive(boolean active) {
        resumed = active;
        if (videoPlayer != null) {
            if (!active) {
                videoPlayer.pause();
            } else {
                videoPlayer.playAt(playingPosition);
            }
        }
    }

    /**
     * Runs before each refresh or loadMore in this class. lastNewsId comes from the latest
     * refresh, and firstLoad is true only for the first call.
     */
    private void requestInfoList() {
        InfoListParam param =
                new InfoListParam(tabId, categoryId, sportType, lastNewsId, mediaType);
        viewModel.setParam(param);
        viewModel.setFirstLoad(firstLoad);
        firstLoad = false;
    }

    // Restores the playback progress handed back by the detail page for the current item.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code Integer.MAX_VALUE carrying both a play URL and a news id is used. A
        // missing CurrentPosition extra defaults to -1.
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long currentPosition = data.getLongExtra("CurrentPosition", -1L);

                String playUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");

                if (TextUtils.isEmpty(playUrl) || TextUtils.isEmpty(newsId)) {
                    return;
                }
                BaseQuickAdapter<InfoNews, BaseViewHolder> baseQuickAdapter = adapter;
                // Progress is restored only if the row at playingPosition, which openNewsDetail
                // set before leaving, still holds the returned news id. For example, if the detail
                // page opened from row 3 returns that row's id, row 3 seeks to the returned
                // position.
                if (baseQuickAdapter == null || playingPosition == -1 || playingPosition >= baseQuickAdapter.getData().size()) {
                    return;
                }
                InfoNews infoNews = adapter.getData().get(playingPosition);
                if (infoNews == null) {
                    return;
                }
                String id = infoNews.getId();
                if (!TextUtils.isEmpty(id) && newsId.equals(id)) {
                    if (videoPlayer != null) {
                        videoPlayer.restoreProgress(playingPosition, currentPosition);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears the fragment down.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlayerActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPlayerActive(true);
    }

    /**
     * Stores the clicked row in playingPosition so onActivityResult can match the returned result.
     * It passes the current playback position, or 0 before the player exists, so the detail page
     * can continue from there. mediaType 1 is the only value treated as video.
     */
    public void openNewsDetail(String newsId, int mediaType, int position) {
        playingPosition = position;
        boolean isVideo = mediaType == 1;
        long playerPosition = getPlayerPosition();
        LoginHelper.openDetailPage(getActivity(), newsId, isVideo, playerPosition, 0);
    }
}
