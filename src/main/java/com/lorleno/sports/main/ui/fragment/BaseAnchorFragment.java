/*
 * Base for the anchor list screens. It lays out a two-column pull-to-refresh list with
 * placeholders and gives subclasses helpers to open a live room, a news page or a match dialog.
 * Each live-room launch records its time and uses one request code, so onActivityResult can set
 * needRefresh when the user comes back after more than three minutes. A bus event keyed by this
 * instance's hash code scrolls the list to the top and refreshes it. Subclasses supply initAdapter
 * and loadData.
 */
package com.lorleno.sports.main.ui.fragment;

import app.network.ApiHelper;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.api.LiveApi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import navigation.LiveRoomNavigator;

import res.IdRes2;
import res.LayoutIds;

import router.ArouterHelper;

import dialog.DialogHelper;

public abstract class BaseAnchorFragment extends BaseRefreshFragment {
    protected HomePlaceholderView errorPlaceholderView;
    protected RecyclerView recyclerView;
    protected Handler handler = new LifecycleHandler(this);
    protected SmartRefreshLayout refreshLayout;
    protected HomePlaceholderView placeholderView;
    protected boolean autoScroll = true;
    /**
     * Set by onActivityResult when a live room returns after the three-minute mark; nothing in
     * this class clears it.
     */
    protected boolean needRefresh;
    /**
     * Wall-clock time of the last live-room launch, written by openAnchorLive and openLiveRoom and
     * read by onActivityResult.
     */
    protected long lastLaunchTime;

    @Override
    protected int getLayoutId() {
        return LayoutIds.anchor_list;
    }

    /**
     * The first argument is stored as the anchor id, and the tab name is fixed. The request code
     * must stay 10003, because that is the value onActivityResult checks.
     */
    protected void openAnchorLive(String matchType, int isGreenLive) {
        LiveParams paramsLive = new LiveParams();
        paramsLive.setAnchorId(matchType);
        paramsLive.setIsGreenLive(isGreenLive);
        paramsLive.setTabName("主播");
        paramsLive.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        paramsLive.setRequestCode(10003);
        LiveRoomNavigator.open(this, paramsLive);
        lastLaunchTime = System.currentTimeMillis();
    }

    protected void requestMatchData(String matchId) {
        ApiHelper liveApi = new LiveApi();
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        liveApi.getRequest(ApiHelper.getLiveBaseUrl() + LiveApi.MATCH_DATA_URL, params, String.class, new HttpCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String desc) {
            }

            @Override
            public void onSuccess(String response) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a room opened at time T and closed at T plus 200000 ms is past 180000 ms (three
        // minutes), so needRefresh becomes true. Results with any other request code are ignored.
        if (requestCode == 10003
                && System.currentTimeMillis() - lastLaunchTime > 3 * 60 * 1000L)
            needRefresh = true;
    }

    /**
     * Both strings must parse as integers. A non-numeric value throws NumberFormatException, which
     * is caught and printed, so neither the dialog nor the request happens. The follow number is
     * also passed as the match id.
     */
    protected void submitFollow(String followNum, String isFollow) {
        try {
            DialogHelper.openMatchDetail(getContext(), Integer.valueOf(followNum), Integer.valueOf(isFollow));
            requestMatchData(followNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openNews(String newsType, String newsId) {
        // newsType is used as the router path, and the news id and two fixed flags go along as
        // extras.
        ArouterHelper.builder().path(newsType).withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(getActivity(), 0);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    /**
     * Same launch as openAnchorLive, but the anchor id, live type and green-live flag come from
     * the AnchorInfo and no tab name is set.
     */
    protected void openLiveRoom(AnchorInfo anchorInfo) {

        LiveParams paramsLive = new LiveParams();
        paramsLive.setAnchorId(anchorInfo.getAnchorId());
        paramsLive.setMatchType(anchorInfo.getLiveType());
        paramsLive.setIsGreenLive(anchorInfo.getIsGreenLive());
        paramsLive.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        paramsLive.setRequestCode(10003);
        LiveRoomNavigator.open(this, paramsLive);
        lastLaunchTime = System.currentTimeMillis();
    }

    @Override
    protected void bindEvent() {
        // Because the key includes hashCode(), only events posted for this instance arrive here.
        // The Boolean payload is ignored: every event scrolls to the top and starts an automatic
        // refresh. Using this as the owner ties the subscription to the fragment's lifecycle.
        LiveEventBus
                .get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + hashCode(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean selected) {
                        if (recyclerView != null) {
                            try {
                                recyclerView.scrollToPosition(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        this.placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        errorPlaceholderView = (HomePlaceholderView) findView(IdRes2.error_placeholder);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        //设置刷新样式
        refreshLayout.setRefreshHeader(createRefreshHeader());
        //设置加载样式
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setEnableLoadMore(false);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the grid layout manager is set, so a subclass adapter attaches to a
        // configured list. The default does nothing.
        initAdapter();

    }

    protected void initAdapter() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onContentViewCreated(View decorView) {
    }
}
