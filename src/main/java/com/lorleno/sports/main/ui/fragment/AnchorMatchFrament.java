/*
 * Shows a list of live anchors for one match type, with a header layout of hot and rookie anchors
 * above a recycler list of match anchors. Loads go through the view model's loadAnchors or
 * refresh. The two LiveData observers in observeData take the results and either bind them or show
 * error and empty views. One shared handler runs two delayed tasks: a five-minute auto refresh
 * that is re-armed on every response unless the page is paused, and a two-second debounced reload
 * started by anchor messages from the event bus. Anchor item clicks in the list and in the header
 * end in openAnchorLive.
 */
package com.lorleno.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Anchor;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHot;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.main.anchor.adapter.AnchorsAdapter;
import com.lorleno.sports.main.vm.AnchorMatchVM;
import com.lorleno.sports.main.widget.AnchorHotLayout;

import title.TitleHelper;

import app.core.prefs.MmkvUtils;
import app.core.prefs.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import event.RefreshRateEvent;

public class AnchorMatchFrament extends BaseAnchorFragment {
    private AnchorMatchVM viewModel;
    /**
     * Read from the arguments in initViewModel, with an empty string when absent. It selects which
     * per-sport list bindData merges, and whether rookie anchors are applied.
     */
    private String matchType;
    private String groupName;
    /**
     * The adapter is built on this list, so bindData clears and refills this same instance in
     * place rather than replacing it.
     */
    private List<AnchorInfo> anchorInfos;
    private AnchorsAdapter adapter;
    private AnchorHotLayout hotLayout;
    /**
     * Set in onPause and cleared in onPageResume; while it is true, responses do not re-arm
     * autoRefreshTask.
     */
    private boolean isPaused = false;
    // Periodic refresh, re-armed after every response while the page is not paused
    private final Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            viewModel.refresh();
        }
    };
    /**
     * Stays true from the moment a delayed reload is posted until it runs, so anchor messages that
     * arrive inside the 2000 ms window are dropped and do not push the reload further back.
     */
    private boolean isRefreshPending = false;
    
    // Debounced reload after an incoming anchor message
    Runnable delayedRefreshTask = new Runnable() {
        @Override
        public void run() {
            loadData(false);
            isRefreshPending = false;
        }
    };
    
    public static AnchorMatchFrament newInstance(String matchType, String groupName) {
        AnchorMatchFrament fragment = new AnchorMatchFrament();
        Bundle bundle = new Bundle();
        bundle.putString("matchType", matchType);
        bundle.putString("groupName", groupName);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void onRefresh() {
        loadData(false);
    }
    
    @Override
    protected void observeData() {
        super.observeData();
        
        // Every response, whether success, failure or null, ends the refresh state and re-arms the
        // auto refresh. Removing the callback first keeps at most one pending, and 300_000 ms is
        // five minutes.
        viewModel.anchorData.observe(this, resource -> {
            onDataFinished();
            if (!isPaused) {
                handler.removeCallbacks(autoRefreshTask);
                handler.postDelayed(autoRefreshTask, 300_000);
            }
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                bindData(resource.getData());
            } else {
                // On failure both placeholders are cleared before the error view is shown, and the
                // placeholder is made clickable so its retry listener can reload.
                errorPlaceholderView.setVisibility(View.GONE);
                placeholderView.hide();
                refreshLayout.finishLoadMore();
                showErrorView("网络出了小差，连接失败~");
                placeholderView.setClickable(true);
            }
        });
        
        viewModel.rookieData.observe(this, resource -> {
            onDataFinished();
            if (!isPaused) {
                handler.removeCallbacks(autoRefreshTask);
                handler.postDelayed(autoRefreshTask, 300_000);
            }
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                // For matchType "14" the rookie result is dropped, in the same way that bindData
                // skips rookie anchors for that type.
                if ("14".equals(matchType)) {
                    return;
                }
                List<AnchorInfo> anchorInfos = resource.getData().getRookieMatch();
                viewModel.setAnchors(anchorInfos);
                hotLayout.setRookieAnchors(anchorInfos);
            }
        });
        
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).observe(this, event -> {
            // Rate events refresh only the resumed page; hidden or paused instances ignore them.
            if (!isResumed()) {
                return;
            }
            if (viewModel != null) {
                viewModel.refreshOnRateEvent();
            }
        });
        
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, event -> {
            if (event != null) {
                String liveType = event.getLiveType();
                // Only messages whose live type equals this page's matchType schedule a reload.
                if (liveType.equals(matchType)) {
                    if (handler != null && !isRefreshPending) {
                        handler.removeCallbacks(delayedRefreshTask);
                        handler.postDelayed(delayedRefreshTask, 2000);
                        isRefreshPending = true;
                    }
                }
            }
        });
        
        hotLayout.setOnItemClickListener(this::onHotItemClick);
        hotLayout.setMoreOnClickListener(AnchorMatchFrament::onMoreClick);
        hotLayout.setRookieOnItemClickListener(this::onRookieItemClick);
        
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    AnchorInfo anchorInfo = (AnchorInfo) adapter.getItem(position);
                    if (anchorInfo != null) {
                        openAnchorLive(anchorInfo.getAnchorId(), anchorInfo.getIsGreenLive());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AnchorHot anchorHot = (AnchorHot) adapter.getItem(position);
            if (anchorHot != null) {
                // Hot anchors have no green-live flag of their own; it follows the stored risk flag
                int riskFlag = MmkvUtils.getBoolean("riskFlag", true) ? 0 : 1;
                openAnchorLive(anchorHot.getAnchorId(), riskFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void onMoreClick(View view) {
        // The header's "more" button opens no page itself; it posts an empty string on this bus
        // key for a listener elsewhere to switch tabs.
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }
    
    private void onRookieItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorInfo anchorInfo = (AnchorInfo) adapter.getItem(position);
        if (anchorInfo != null) {
            openAnchorLive(anchorInfo.getAnchorId(), anchorInfo.getIsGreenLive());
        }
    }
    
    private void onRetryClick(View view) {
        loadData(true);
    }
    
    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the page becomes visible, the loading placeholder is shown and a full reload
        // starts.
        loadData(true);
    }
    
    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A missing bundle or missing keys leave both values as empty strings, so no per-sport
        // branch in bindData matches.
        matchType = bundle.getString("matchType", "");
        groupName = bundle.getString("groupName", "");
        viewModel = createViewModel(AnchorMatchVM.class);
        viewModel.setMatchType(matchType);
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setPadding(0, CollectionUtils2.dp(16), 0, 0);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        anchorInfos = new ArrayList<>();
        adapter = new AnchorsAdapter(anchorInfos);
        adapter.setHasStableIds(true);
        // The header is added as an adapter header view, so it scrolls with the list; it gets
        // matchType for its own layout.
        hotLayout = new AnchorHotLayout(getActivity(), matchType);
        adapter.setHasStableIds(true);
        adapter.addHeaderView(hotLayout);
        recyclerView.setAdapter(adapter);
    }
    
    private void loadData(boolean showLoading) {
        if (showLoading) {
            showPlaceholderLoading();
        }
        if (viewModel != null) {
            viewModel.loadAnchors();
        }
    }
    
    private void bindData(Anchor anchor) {
        placeholderView.setClickable(false);
        placeholderView.hide();
        refreshLayout.finishLoadMore();
        errorPlaceholderView.setVisibility(View.GONE);
        if (anchor != null) {
            AnchorHotGroup anchorHotGroup = new AnchorHotGroup();
            // Hot anchors are copied into the group only when the list is non-empty; otherwise the
            // group keeps its defaults.
            if (!anchor.getHotAnchorList().isEmpty()) {
                anchorHotGroup.setHots(anchor.getHotAnchorList());
            }
            // The shared live list comes first, followed by the list for this sport. For example,
            // matchType "2" with 3 live and 4 basketball entries gives 7 entries. An unmatched
            // type uses only the live list.
            List<AnchorInfo> matchList = new ArrayList<>();
            if (!anchor.getMatchLiveList().isEmpty()) {
                matchList.addAll(anchor.getMatchLiveList());
            }
            if ("1".equals(matchType)) {
                if (!anchor.getFootballMatch().isEmpty()) {
                    matchList.addAll(anchor.getFootballMatch());
                }
            } else if ("2".equals(matchType)) {
                if (!anchor.getBasketballMatch().isEmpty()) {
                    matchList.addAll(anchor.getBasketballMatch());
                }
            } else if ("5".equals(matchType)) {
                if (!anchor.getTennisMatch().isEmpty()) {
                    matchList.addAll(anchor.getTennisMatch());
                }
            } else if ("3".equals(matchType)) {
                if (!anchor.getBaseballMatch().isEmpty()) {
                    matchList.addAll(anchor.getBaseballMatch());
                }
            }
            anchorHotGroup.setTitleInfo(TitleHelper.buildTitle(groupName, matchType));
            viewModel.setAnchors(matchList);
            hotLayout.setHotGroup(anchorHotGroup);
            // Rookie anchors are applied to the view model and header for every type except "14".
            if (!"14".equals(matchType)) {
                List<AnchorInfo> rookieMatchList = anchor.getRookieMatch();
                viewModel.setAnchors(rookieMatchList);
                hotLayout.setRookieAnchors(rookieMatchList);
            }
            // The title row in the header is hidden when there are no match anchors.
            hotLayout.setTitleLayoutVisible(!matchList.isEmpty());
            anchorInfos.clear();
            // Entries are deduplicated through StringUtils.distinct before display, while the
            // emptiness checks use the list from before deduplication.
            anchorInfos.addAll(StringUtils.distinct(matchList));
            adapter.notifyDataSetChanged();
            if (!matchList.isEmpty()) {
                return;
            }
        }
        // Reached when the response has no Anchor or the merged match list is empty.
        showEmptyView("暂无数据");
    }
    
    @Override
    protected void onPageResume() {
        isPaused = false;
        // needRefresh asks for a full load; otherwise a lighter viewModel.refresh runs. Either
        // response re-arms the timer, because isPaused has just been cleared.
        if (needRefresh) {
            loadData(false);
        } else {
            viewModel.refresh();
        }
        needRefresh = false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Stops the pending auto refresh; responses that arrive while paused do not re-arm it.
        handler.removeCallbacks(autoRefreshTask);
    }
}
