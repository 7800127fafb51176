/*
 * Shows a two-column grid of hot matches for one sport type, fetched from LiveApi.
 * Pull-to-refresh, the retry buttons and loadData all trigger the fetch. Each callback rebuilds
 * the items list the adapter was created with, then shows the list, the empty state or the error
 * state. The loading flag drops calls made while a request is in flight, and loaded keeps the
 * full-page spinner from showing after the first response. Subclasses change only getSportType,
 * which selects what the request returns.
 */
package com.lorleno.sports.main.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.api.LiveApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.itemdata.RoomMatchItem;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.main.ui.adapter.MatchItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import uc.IdRes2;
import uc.LayoutIds;

public class FootballListFragment extends BaseLiveFragment {

    private LiveApi dataRepository = new LiveApi();
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MatchItemQuickAdapter adapter;
    private List<RoomMatchItem> items = new ArrayList<>();
    private PlaceholderView listPlaceholderView;
    /**
     * Both callbacks set loaded to true and reset loading, so a later request can always start
     * whether the previous one succeeded or failed.
     */
    private boolean loaded = false;
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_match_list;
    }

    /**
     * Sent with every hot-match request; subclasses override it to reuse this whole screen for
     * another sport.
     */
    public int getSportType() {
        return 1;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMatches();
            }
        });
        // The list arrives whole in one response with no paging, so load-more stays off and only
        // pull-to-refresh applies.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRetry() {
        showLoading();
        loadMatches();
    }

    public void loadMatches() {
        // While a request is in flight, this call is a no-op, so a pull-to-refresh during the
        // first load does not start a second request.
        if (loading) {
            return;
        }
        loading = true;
        addSubscription(dataRepository.getHotMatches(getSportType(), new HttpCallback<List<HotMatchEntity>>(getActivity()) {
            @Override
            public void onSuccess(List<HotMatchEntity> res) {
                loaded = true;
                loading = false;
                refreshLayout.finishLoadMore();
                hideLoading();
                // items is the adapter's backing list, so it is cleared and refilled in place and
                // then notified, instead of creating a new adapter.
                items.clear();
                if (res != null && res.size() > 0) {
                    for (HotMatchEntity item : res) {
                        // Each entity is wrapped in a RoomMatchItem, whose span size later decides
                        // its width in the grid.
                        items.add(new RoomMatchItem(0, 1, item));
                    }
                    listPlaceholderView.hide();
                } else {
                    // A null or empty result leaves items cleared, so the grid is blank behind the
                    // empty state.
                    showEmpty("");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                loaded = true;
                loading = false;
                refreshLayout.finishLoadMore();
                hideLoading();
                // Emptying the adapter's data on failure keeps rows from a previous load from
                // showing under the error or empty view.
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
        // The full-page spinner appears only before the first response; later reloads run quietly
        // over the existing content.
        if (!loaded)
            showLoading();
        loadMatches();
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        // Looks up the same id the base class used for placeholderView.
        listPlaceholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        adapter = new MatchItemQuickAdapter(getContext(), items);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int i) {
                // Each row sets its own width; in this two-column grid a span of 2 fills the row
                // and a span of 1 takes half.
                return items.get(i).getSpanSize();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                RoomMatchItem item = (RoomMatchItem) adapter.getItem(i);
                if (item != null && item.getData() != null) {
                    HotMatchEntity data = item.getData();
                    // The sport id arrives as a string; a non-numeric value makes parseInt throw
                    // NumberFormatException.
                    openMatchDetail(data.getMatchId(), Integer.parseInt(data.getSportId()));
                }
            }
        });
        // Retry from the list placeholder goes through loadData, so the spinner shows only if no
        // response has arrived yet.
        listPlaceholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loaded = false;
    }
}
