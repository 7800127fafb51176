/*
 * Shows the odds-based filter groups for a match list, applies selection events to them, and
 * reports the selected and total counts over LiveEventBus. Arguments written by newInstance are
 * copied into the view model in initView, which needs initViewModel to have run first. observeData
 * then turns each oddsLiveData result into adapter rows via showTitles, or into an empty or error
 * placeholder. Selection events, reset and apply all go through the view model against the
 * adapter's current items, and each ends with sendFilterCount. A change to the odds company
 * setting rewrites the notice text and requests the data again.
 */
package com.lorleno.sports.qmty.ui.match.filter;

import app.network.AppConfig;

import filter.FilterHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.FilterSelectionEvent;
import model.MatchFilterEvent;
import model.SettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.component.widget.sideBar.SideIndexBar;
import com.lorleno.sports.qmty.data.FilterOdsAllBean;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.data.MatchFilterOdsTitleListBean;
import com.lorleno.sports.qmty.ui.j.football.WebViewActivity;
import com.lorleno.sports.qmty.ui.match.filter.adapter.MatchFilterOdsAdapter;
import com.lorleno.sports.qmty.ui.match.filter.vm.MatchOdsDxFilterVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import zd.IdRes2;
import zd.LayoutRes2;

public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {
    /**
     * Holds the date, filter type, status and selection state; every count posted by
     * sendFilterCount is read from it.
     */
    private MatchOdsDxFilterVM viewModel;
    private MatchFilterOdsAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView noticeView, titleView;
    private SideIndexBar sideIndexBar;
    private PlaceholderView placeholderView;//占位
    /**
     * Side-index labels appended by showTitles, one per group, with the hot-group title cut to its
     * first character.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Becomes true once showTitles has filled the adapter.
     */
    private boolean loaded = false;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * initView reads date, filterType and status back from this bundle, falling back to today's
     * date, 1 and 0 when a key is missing.
     */
    public static MatchOdsDxFilterFragment newInstance(int filterType, int status, String date,boolean wordType) {
        MatchOdsDxFilterFragment fragment = new MatchOdsDxFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", wordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * pos goes straight to scrollToPosition, which puts that list position at the top; the title
     * is not used.
     */
    private void onSideIndexSelected(String title, int pos) {
        scrollToPosition(pos);
    }

    private void onSettingChanged(SettingEvent event) {
        // Only the company-id setting matters here; the displayed name is read from this
        // fragment's own dx key, and requestData(true) is the same refresh call that onEmptyRetry
        // makes.
        if ("f_odd_company_id".equals(event.getKey())) {
            String oddCompany = MmkvUtils.getString("f_odd_company_name_dx", AppConfig.DEFAULT_ODD_COMPANY_NAME);
            noticeView.setText("\u6839\u636e\u60a8\u7684\u8bbe\u7f6e\uff0c" + AppConfig.ODDS_PREFIX + "\u4ee5" + oddCompany + AppConfig.ODDS_SUFFIX + "\u4e3a\u51c6");
            viewModel.requestData(true);
        }
    }
    private void onFilterEvent(MatchFilterEvent event) {
        // The filter-event channel is shared with the rq fragment; refresh type 4 is the code
        // given to this fragment's adapter, so events for the type-5 list are ignored here.
        if (event.getRefreshType() == 4) {
            viewModel.updateSelection(event.isSelected(), event.getEventId(), event.getSize());
            // The view model may change any row's selection, so the whole list is rebound before
            // the new count is posted.
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void setupRefresh() {

        // Both the layout and the base-class flags are switched off: the four hooks below return
        // false, so pull-to-refresh, load-more and auto load-more stay disabled unless a subclass
        // overrides them.
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        setEnableRefresh(false);
        setEnableLoadMore(false);
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        refreshLayout.setNoMoreData(isNoMoreData());
        refreshLayout.setEnableAutoLoadMore(isAutoRefresh());

        refreshLayout.setOnRefreshListener(getRefreshListener());
        refreshLayout.setOnLoadMoreListener(getLoadMoreListener());

        // With the default isAutoRefresh() of false this branch is skipped; an override that
        // enables it also marks the list as having no more data.
        if (isAutoRefresh()) {
            refreshLayout.setNoMoreData(true);
        }
    }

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
    @Override
    protected int getLayoutId() {
        return LayoutRes2.m_zidonghuan_filter;
    }
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // viewModel must already exist here, so initViewModel has to run before initView; with no
        // arguments the view model keeps its own defaults.
        if (bundle != null) {
            viewModel.setDate(bundle.getString("date", DateUtils3.getToday()));
            viewModel.setFilterType(bundle.getInt("filterType", 1));
            viewModel.setStatus(bundle.getInt("status", 0));
        }
        refreshLayout = findView(IdRes2.smart_refresh_layout);
        placeholderView = findView(IdRes2.placeholderView);
        recyclerView = findView(IdRes2.zhi_lv);
        titleView = findView(IdRes2.filter_title);
        sideIndexBar = findView(IdRes2.sidebar);
        noticeView = findView(IdRes2.tv_called_operation2);
        // Footer that opens the odds-company settings page; the notice beside it names the company
        // stored under the dx key, or the AppConfig default when none is stored.
        ViewGroup goFooterView = findView(IdRes2.tv_called_operation1);
        String oddCompany = MmkvUtils.getString("f_odd_company_name_dx", AppConfig.DEFAULT_ODD_COMPANY_NAME);
        noticeView.setText("\u6839\u636e\u60a8\u7684\u8bbe\u7f6e\uff0c" + AppConfig.ODDS_PREFIX + "\u4ee5" + oddCompany + AppConfig.ODDS_SUFFIX + "\u4e3a\u51c6");
        goFooterView.setVisibility(View.VISIBLE);
        goFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getActivity();
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // The extra is the same storage key read above for the notice text.
                intent.putExtra("oddType", "f_odd_company_name_dx");
                intent.putExtra("setOdd", true);
                context.startActivity(intent);
            }
        });

        //初始化placeholderView控件
        initPlaceholder();

        // The layout manager set here must stay a LinearLayoutManager, because scrollToPosition
        // and the scroll listener cast to it.
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
       // Runs only after refreshLayout has been found, since setupRefresh dereferences it.
       setupRefresh();
      // Type 4 must match the refresh type checked in onFilterEvent.
      adapter= new MatchFilterOdsAdapter(getContext(), 4);
      recyclerView.setAdapter(adapter);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.oddsLiveData.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                Object obj;
                // The error view and the badge update happen only when the request's extra is
                // Boolean true, that is a refresh; any other extra leaves the screen as
                // super.onError left it.
                if ((obj = getExtra()) instanceof Boolean) {
                    boolean isRefresh = (boolean) obj;
                    if (isRefresh) {
                        showError();
                        sendFilterCount();//接口返回错误刷新下角标

                    }
                }
            }

            @Override
            public void onSuccess(FilterOdsAllBean filterOdsAllBean) {
                // A null or empty parse result shows the empty state, again only for refresh
                // requests; a non-empty one always replaces the list.
                List<MatchFilterOdsTitleListBean> match = viewModel.parseTitles(filterOdsAllBean);
                if (match != null && !match.isEmpty()) {
                    //数据不为空
                    showTitles(match);
                } else {
                    Object obj;
                    if ((obj = getExtra()) instanceof Boolean) {
                        boolean isRefresh = (boolean) obj;
                        if (isRefresh) {
                            showEmpty();
                            sendFilterCount();
                        }
                    }
                }
            }
        });
    }

    //设置recyclerView的数据
    public void showTitles(List<MatchFilterOdsTitleListBean> matchFilterTitlesAll) {
        hideLoading();
        // Each call replaces all adapter rows with the new groups.
        adapter.clear();
        if(matchFilterTitlesAll!=null){
            for (MatchFilterOdsTitleListBean item : matchFilterTitlesAll) {
                // For example a group titled 热门 is indexed as 热, and any other title is kept as it
                // is.
                if("热门".equals(item.getTitle())){
                    titleList.add("热");
                }else{
                    titleList.add(item.getTitle());
                }
            }
        }
        adapter.addAll(matchFilterTitlesAll);
        // Empty hook called after the rows are in place and before the count is posted; a subclass
        // can override it.
        onTitlesReady();
        loaded = true;
        sendFilterCount();

    }

    public void onTitlesReady() {

    }

    /**
     * Offset 0 puts the item at the top edge; requireNonNull throws if no layout manager has been
     * set.
     */
    protected void scrollToPosition(int position) {
        if(recyclerView != null){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            Objects.requireNonNull(linearLayoutManager).scrollToPositionWithOffset(position,0);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchOdsDxFilterVM.class);
    }

    @Override
    protected void onViewReady(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered with the fragment as lifecycle owner, so delivery stops once the fragment is
        // destroyed.
        super.onCreate(savedInstanceState);
        LiveEventBus
                .get("MatchEventFilterRxBusEvent", MatchFilterEvent.class)
                .observe(this, this::onFilterEvent);
    }



    @Override
    protected void addListeners() {
        super.addListeners();
        // The sidebar shows its current index in titleView and scrolls the list when touched; the
        // scroll listener below drives it the other way, from the first visible row.
        sideIndexBar.setOverlay(titleView).setOnIndexChangedListener(this::onSideIndexSelected);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int position = ((LinearLayoutManager)Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(position);
            }
        });
        // Football setting events reach onSettingChanged, which filters them on the company-id
        // key.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, this::onSettingChanged);
    }

    @Override
    protected void onEmptyRetry() {
        // Shows the loading state before issuing the same refresh request that a setting change
        // makes.
        showLoading();
        viewModel.requestData(true);
    }

    @Override
    public int getFilterType() {
        return 2;
    }

    /**
     * 发送设置过的数量
* */
    public void sendFilterCount(){
         // Posts the selected and total counts, type code 2, a constant 0 and this instance's
         // hashCode, so messages from different filter fragments can be told apart.
         Logger.debug("Dxq数量 = "+viewModel.getSelectedCount());
         LiveEventBus.get("KEY_MATCH_FILTER", FilterSelectionEvent.class).post(new FilterSelectionEvent(viewModel.getSelectedCount(),viewModel.getTotalCount(),2,0,hashCode()));
     }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    @Override
    public void resetFilter() {
        // adapter is null until initView runs, so a reset before then does nothing, not even a
        // count update.
        if (adapter != null) {
            viewModel.resetSelection(adapter.getItems());

            adapter.notifyDataSetChanged();
           sendFilterCount();

        }
    }

    @Override
    public void refreshCount() {
        sendFilterCount();
    }
    @Override
    public void applyFilter() {
        if (adapter != null) {
            // applySelection works on the same adapter items on screen; the list is rebound and
            // the count posted just as in resetFilter.
            viewModel.applySelection(adapter.getItems());

            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    @Override
    public void postFilterConfig() {
        if (adapter != null) {
            // A null config means nothing is posted; the tab tag comes from the view model's
            // filter type, set from the newInstance argument, not from getFilterType().
            MatchFilterConfig filterConfig = viewModel.buildFilterConfig(adapter.getItems());
            if (filterConfig != null) {
                MatchEventFilterLeagueConfig event = new MatchEventFilterLeagueConfig(filterConfig, FilterHelper.toTabTag(viewModel.getFilterType()));
                // Both odds fragments post on this key, so dx and rq configs arrive on one
                // channel.
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(event);
            }
        }
    }
}
