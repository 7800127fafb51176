/*
 * Country filter page. initView copies its arguments into MatchFilterCountryVM, loading starts
 * through onEmptyRetry, and a countryData success is reduced by filterByLetter and shown through
 * showTitles, which fills the adapter and the side index bar. Each selection change, reset and
 * apply goes through the view model, redraws the adapter and calls sendFilterCount. That call
 * posts the counts with filter type 3 and this fragment's hashCode() so the host can match them to
 * the visible page. On confirm, postFilterConfig posts the view model's config for the host tab.
 */
package com.lorleno.sports.qmty.ui.match.filter;

import filter.FilterHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.FilterSelectionEvent;
import model.MatchFilterEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.component.widget.sideBar.SideIndexBar;
import com.lorleno.sports.qmty.data.MatchCountryResponse;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.data.MatchFilterDataTitleListBean;
import com.lorleno.sports.qmty.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.lorleno.sports.qmty.ui.match.filter.vm.MatchFilterCountryVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import res.IdRes2;
import res.LayoutRes;

public class MatchFilterCountryFragment extends BaseMatchFilterFragment   {

    private MatchFilterCountryVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private MatchFilterCountryAdapter adapter;
    private RecyclerView recyclerView;
    private SideIndexBar sideIndexBar;
    private TextView titleView;
    private ArrayList<String> titleList = new ArrayList<>();
    private boolean loaded = false;
    /**
     * Builds the arguments that initView reads back. filterId is always 0, and the name goes under
     * the key spelled fitlerName, which initView reads with the same spelling.
     */
    public static MatchFilterCountryFragment newInstance(int tabTag, int status, String date, boolean type) {

        MatchFilterCountryFragment instance = new MatchFilterCountryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", tabTag);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", type);
        bundle.putInt("filterId", 0);
        bundle.putString("fitlerName", "国家/地区");


        instance.setArguments(bundle);
        return instance;
    }
    /**
     * Called with the filter type, not a list position: 3 or 5 gives 1 and anything else gives 3,
     * so a type 1 page passes 3 to the adapter.
     */
    private int getSpanCount(int postion) {
        return postion == 3 || postion == 5 ? 1 : 3;
    }

    /**
     * These flags all return false and feed setupRefresh, which turns off refresh, load-more and
     * auto load-more for this list.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected boolean isNoMoreData() {
        return false;
    }

    protected boolean isOverScrollEnabled() {
        return false;
    }

    protected boolean isFooterFollowEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate with the fragment as owner, before initView runs; onFilterEvent
        // relies on viewModel and adapter having been set.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).observe(this, refreshWrap->onFilterEvent(refreshWrap));


    }

    private boolean shouldShowSideIndex() {
        return FilterHelper.isSideIndexEnabled(viewModel.getFilterId());
    }

    private void onSideIndexSelected(String title, int position) {
        scrollToPosition(position);
    }
    private void onFilterEvent(MatchFilterEvent m) {



        // Only refresh type 3 events for this page's filter id change the selection. The view
        // model takes the selected flag, event id and size, then the list and the host's counts
        // are refreshed.
        if (m.getRefreshType() == 3) {
            if (m.getFilterId() == viewModel.getFilterId()) {


                viewModel.updateSelection(m.isSelected(), m.getEventId(), m.getSize());
                adapter.notifyDataSetChanged();
                sendFilterCount();
            }
        }

    }
    private void onResetEvent() {


        // Does nothing before the adapter exists; this path uses resetFromEvent, while the reset
        // button path uses resetSelection.
        if (adapter != null) {
            viewModel.resetFromEvent(adapter.getItems());
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    private void setupRefresh() {
        // The second pair of enable calls overrides the first, so isAutoRefresh and isNoMoreData
        // decide the final refresh and load-more flags. With the values returned here everything
        // stays off and the closing block does not run.
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        refreshLayout.setEnableRefresh(isAutoRefresh());
        refreshLayout.setEnableLoadMore(isNoMoreData());
        refreshLayout.setNoMoreData(isOverScrollEnabled());
        refreshLayout.setEnableAutoLoadMore(isFooterFollowEnabled());
        refreshLayout.setRefreshHeader(getRefreshHeader());

        refreshLayout.setRefreshFooter(getRefreshFooter());
        if (isFooterFollowEnabled()) {
            refreshLayout.setNoMoreData(true);

        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewReady(View view) {


    }

    @Override
    protected void addListeners() {
        super.addListeners();

        // Tapping an index entry scrolls the list to the position the side bar reports. titleList
        // holds one title per adapter item in the same order, so those positions line up.
        sideIndexBar.setOverlayTextView(titleView).setOnIndexChangedListener((title, position) -> onSideIndexSelected(title, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because initView installs a LinearLayoutManager; requireNonNull
                // throws if the list has no layout manager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Keeps the highlighted index in step with the first visible row while scrolling.
                sideIndexBar.setScrollPosition(firstVisibleItemPosition);
            }
        });

        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Only a true value triggers a reset.
                if (aBoolean) {
                    onResetEvent();
                }

            }
        });
    }

    @Override
    public void resetFilter() {

        // Reset, apply and the external reset all take the same path: change the selection in the
        // view model against the adapter's items, redraw, and repost the counts. Each does nothing
        // before the adapter exists.
        if (adapter != null) {
            viewModel.resetSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    @Override
    public void refreshCount() {

        // The host calls this when the page is selected, so the bottom bar shows this page's
        // counts.
        sendFilterCount();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_filter_country;
    }





    @Override
    public void applyFilter() {
        if (adapter != null) {
            viewModel.applySelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    @Override
    public void postFilterConfig() {

        // Nothing is posted when there is no config; otherwise the config is wrapped with the tab
        // tag converted from the view model's filter type.
        MatchFilterConfig filterConfig = viewModel.getFilterConfig();
        if (filterConfig !=null) {
            MatchEventFilterLeagueConfig config =new MatchEventFilterLeagueConfig(filterConfig, FilterHelper.toTabTag(viewModel.getFilterType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(config);
        }

    }
    @Override
    protected void onEmptyRetry() {
        // Both the first load and the placeholder retry land here; loading is shown before the
        // request starts.
        showLoading();
        viewModel.requestData(true);// load data
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchFilterCountryVM.class);
    }

    @Override
    protected void initView() {



        // Arguments are copied before the adapter is built below, because the adapter takes the
        // view model's filter id and type. Without arguments the view model keeps its own values.
        // Needs initViewModel to have run first.
        Bundle arguments = getArguments();
        if (arguments !=null) {

            viewModel.setDate(arguments.getString("date", DateUtils3.getCurrentDate()));
            // The data type is always 1 for this page.
            viewModel.setDataType(1);
            viewModel.setStatus(arguments.getInt("status", 0));
            viewModel.setFilterName(arguments.getString("fitlerName"));
            viewModel.setFilterId(arguments.getInt("filterId", 0));
            viewModel.setFilterType(arguments.getInt("filterType", 1));

        }



        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view );
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        sideIndexBar = (SideIndexBar) findView(IdRes2.side_index_bar);
        titleView = (TextView) findView(IdRes2.index_overlay_text);
        bindRefreshLayout();
        if (getRecyclerView() != null) {

            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            // The scroll listener and scrollToPosition cast to the LinearLayoutManager set here.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        setupRefresh();

        adapter = new MatchFilterCountryAdapter(context, viewModel.getFilterId(), getSpanCount(viewModel.getFilterType()), viewModel.getFilterType());
        recyclerView.setAdapter(adapter);

    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    public void updateSideIndexLayout() {

        // When the side index is enabled for this filter id, it is shown and the list gets an 18
        // dp right margin to make room; otherwise the margin is cleared. The cast needs the
        // refresh layout's parent to be a ConstraintLayout.
        if (shouldShowSideIndex()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, ViewUtils.dp(18), 0);
            refreshLayout.setLayoutParams(layoutParams);
        } else {
            SmartRefreshLayout smartRefreshLayout = refreshLayout;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            refreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();

        viewModel.countryData.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onFailure(int code, String message) {

                // The error state appears only when getTag() gives Boolean true; otherwise a
                // failure leaves the page as it is.
                if (getTag() !=null && getTag() instanceof Boolean && (boolean)(getTag())) {
                   showErrorState();
                   sendFilterCount();
                }
            }

            @Override
            public void onSuccess(MatchCountryResponse o) {


                // A null response or null letter data counts as empty. A non-empty filtered list
                // is shown; an empty one shows the empty state under the same tag check.
                boolean letter = (o != null && o.getCountryLetter() != null);
                if (letter) {

                    List<MatchFilterDataTitleListBean> letterBeans = viewModel.filterByLetter(o.getCountryLetter());

                    if (!letterBeans.isEmpty()) {
                        showTitles(letterBeans);
                    } else {
                        if (getTag() !=null && getTag() instanceof Boolean && (boolean)(getTag())) {
                            showEmptyState();
                        }
                    }

                } else {
                    if (getTag() !=null && getTag() instanceof Boolean && (boolean)(getTag())) {
                        showEmptyState();
                        sendFilterCount();
                    }
                }
            }
        });
    }

    @Override
    public int getFilterType() {
        // Must match the 3 that sendFilterCount posts, because the host drops events whose filter
        // type differs from the current page's.
        return 3;
    }

    public void onTitlesReady() {
    }
    protected void scrollToPosition(int position) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Offset 0 puts the chosen row at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
    public void sendFilterCount() {
        // Passes the view model's selected and total counts, the constant 3, 0, and hashCode() as
        // the source id that the host compares with its current page.
        LiveEventBus.get("KEY_MATCH_FILTER", FilterSelectionEvent.class).post(new FilterSelectionEvent(viewModel.getSelectedCount(),viewModel.getTotalCount(),3,0,hashCode()));
    }
    public void showTitles(List<MatchFilterDataTitleListBean> data) {


        // The adapter and titleList are cleared before refilling, so a repeated success replaces
        // the list instead of adding to it. The side index gets its titles from the same data and
        // order as the adapter, then counts are posted for the host.
        hideLoading();
        titleList.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean titleInfo : data) {
            titleList.add(titleInfo.getTitle());
        }

        updateSideIndexLayout();
        sideIndexBar.setIndexItems(titleList);
        sideIndexBar.postInvalidate();

        adapter.addAll(data);
        onTitlesReady();
         loaded = true;
        sendFilterCount();




    }
}
