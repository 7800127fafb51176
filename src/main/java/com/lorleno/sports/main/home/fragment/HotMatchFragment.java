/*
 * Builds a mixed two-column feed from one hot-rooms response. The feed holds an optional
 * recommendation block, then a section for each non-empty category, made of a jump-link header
 * followed by its entries. The request callback passes the payload to showHotMatches, which swaps
 * the new rows into the list the adapter was built on, and the callback also toggles the loading,
 * empty or error view. Header clicks post an integer on a LiveEventBus channel. Taps on entries
 * open either a live room or a match detail dialog. Unlike the per-sport lists, every load shows
 * the spinner and overlapping requests are not blocked.
 */
package com.lorleno.sports.main.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.api.LiveApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.lorleno.sports.baselib.data.live.data.entity.RecommendInfo;
import com.lorleno.sports.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.lorleno.sports.baselib.data.live.data.itemdata.JumpLinkItem;
import com.lorleno.sports.baselib.data.live.data.response.HotMatchResponse;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.ui.adapter.HotMatchItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import navigation.LiveRoomNavigator;

import uc.IdRes2;
import uc.LayoutIds;

public class HotMatchFragment extends BaseLiveFragment {

    private LiveApi dataRepository = new LiveApi();
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HotMatchItemQuickAdapter adapter;
    /**
     * The adapter and the span-size lookup hold this same list, so it is only ever cleared and
     * refilled, never reassigned.
     */
    private List<HotMatchDataItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_match_list;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHotMatches();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // Retry on the page error view reloads through loadData, which shows the spinner before
        // requesting.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        loadHotMatches();
    }

    /**
     * Header click handler: each instance carries one jump value and posts it on the
     * KEY_LiveMainEvent channel, where any observer of that key receives it.
     */
    class JumpClickListener implements View.OnClickListener {

        private int jumpType;

        public JumpClickListener(int jumpType) {
            this.jumpType = jumpType;
        }

        @Override
        public void onClick(View view) {
            LiveEventBus.get("KEY_LiveMainEvent").post(jumpType);
        }
    }

    /**
     * A null response only empties the adapter's rows. Otherwise the new rows are built in a
     * separate list first and copied into items at the end, so the adapter never sees a half-built
     * list.
     */
    public void showHotMatches(HotMatchResponse res) {
        if (res == null) {
            adapter.getData().clear();
        } else {
            List<HotMatchDataItem> ret = new ArrayList<>();

            List<RecommendInfo> recommendInfoList = res.recommendInfoList;
            if (recommendInfoList != null && recommendInfoList.size() > 0) {
                // The whole recommendation list becomes a single row, not one row per entry.
                ret.add(new HotMatchDataItem(1, 2, res.recommendInfoList));
            }

            List<MatchLiveEntity> matchLiveList = res.matchLiveList;
            if (matchLiveList != null && matchLiveList.size() > 0) {
                ret.add(new HotMatchDataItem(2, 2, JumpLinkItem.createMatchLiveJump(new JumpClickListener(1))));
                // The value is read after the header is added, so it equals the index of the
                // section's first entry, and every entry in the section carries it. Example: a
                // recommendation row at 0 and this header at 1 give live = 2, and entries fill 2,
                // 3 and so on.
                int live = ret.size();
                for (MatchLiveEntity item : res.matchLiveList) {
                    ret.add(new HotMatchDataItem(live, 3, 1, item));
                }
            }

            List<HotMatchEntity> footballMatch = res.footballMatch;
            if (footballMatch != null && footballMatch.size() > 0) {
                ret.add(new HotMatchDataItem(2, 2, JumpLinkItem.createFootballMatchJump(new JumpClickListener(2))));
                // Same pattern as the live section. With no recommendation row and no live
                // section, this header sits at 0, so foot is 1.
                int foot = ret.size();
                for (HotMatchEntity item : res.footballMatch) {
                    ret.add(new HotMatchDataItem(foot, 4, 1, item));
                }
            }

            List<HotMatchEntity> basketballMatch = res.basketballMatch;
            if (basketballMatch != null && basketballMatch.size() > 0) {
                ret.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBasketballMatchJump(new JumpClickListener(3))));
                int basket = ret.size();
                for (HotMatchEntity item : res.basketballMatch) {
                    ret.add(new HotMatchDataItem(basket, 4, 1, item));
                }
            }
            // Sections always come in this order: recommendations, live, football, basketball,
            // tennis, baseball. A null or empty category adds neither a header nor entries.
            List<HotMatchEntity> tennisMatch = res.tennisMatch;
            if (tennisMatch != null && tennisMatch.size() > 0) {
                ret.add(new HotMatchDataItem(2, 2, JumpLinkItem.createTennisMatchJump(new JumpClickListener(4))));
                int tennis = ret.size();
                for (HotMatchEntity item : res.tennisMatch) {
                    ret.add(new HotMatchDataItem(tennis, 4, 1, item));
                }
            }
            List<HotMatchEntity> baseballMatch = res.baseballMatch;
            if (baseballMatch != null && baseballMatch.size() > 0) {
                ret.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBaseballMatchJump(new JumpClickListener(5))));
                int baseball = ret.size();
                for (HotMatchEntity item : res.baseballMatch) {
                    ret.add(new HotMatchDataItem(baseball, 4, 1, item));
                }
            }

            // Refilled in place because the adapter and the span lookup both read this list.
            items.clear();
            items.addAll(ret);
        }
        // Runs in both branches, so a null response also redraws the grid empty.
        adapter.notifyDataSetChanged();
    }

    public void loadHotMatches() {
        // There is no in-flight guard here: each refresh or retry starts a new request, and each
        // one is tracked for disposal with the view.
        addSubscription(dataRepository.getHotRooms(new HttpCallback<HotMatchResponse>(getActivity()) {
            @Override
            public void onSuccess(HotMatchResponse res) {
                refreshLayout.finishLoadMore();
                hideLoading();
                // Any non-null response is shown as content. If every list in it is empty, the
                // grid ends up empty with the placeholder hidden.
                if (res != null) {
                    showHotMatches(res);
                    placeholderView.hide();
                } else {
                    showEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshLayout.finishLoadMore();
                hideLoading();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // A failure reported with code 200 is shown as no data rather than as an error.
                if (code == 200) {
                    showEmpty("");
                } else {
                    showError(msg);
                }
            }
        }));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The spinner shows on every call, unlike the per-sport lists, which skip it after their
        // first response.
        showLoading();
        loadHotMatches();
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        adapter = new HotMatchItemQuickAdapter(getContext(), items);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int i) {
                // A row's own span size sets its width in the two-column grid: 2 fills a row and 1
                // takes half.
                return items.get(i).getSpanSize();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position 0 is never handled, whatever sits there: the recommendation block when
                // present, otherwise the first section header.
                if (i > 0) {
                    // Only clicks on the view with id item_content act.
                    if (view.getId() == IdRes2.item_content) {
                        HotMatchDataItem item = (HotMatchDataItem) adapter.getItem(i);
                        // The row's payload type picks the destination: a live entity opens that
                        // anchor's room, a match entity opens the match detail dialog, and other
                        // payloads such as jump links do nothing here.
                        if (item != null && item.getData() instanceof MatchLiveEntity) {
                            MatchLiveEntity room = (MatchLiveEntity) item.getData();
                            LiveParams params = new LiveParams(room.getAnchorId());
                            LiveRoomNavigator.open(getActivity(), params);
                        } else if (item != null && item.getData() instanceof HotMatchEntity) {
                            HotMatchEntity data = (HotMatchEntity) item.getData();
                            // The sport id is a string; a non-numeric value makes parseInt throw
                            // NumberFormatException.
                            openMatchDetail(data.getMatchId(), Integer.parseInt(data.getSportId()));
                        }
                    }
                }
            }
        });
    }
}
