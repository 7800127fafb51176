package com.lorleno.sports.qmty.ui.match.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.data.MatchCountryResponse;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.lorleno.sports.qmty.ui.match.filter.vm.MatchFilterVM;

import filter.FilterHelper;

import model.FilterSelectionEvent;
import model.MatchFilterEvent;

/**
 * The events page of the match filter (EventDetailActivity): the day's leagues by group, three
 * to a row. Its taps carry refresh type 3 with its filter id, its counts type 0, and confirm posts
 * the chosen leagues on "key_MatchEventFilterLeagueConfig".
 */
public class MatchFilterFragment extends BaseMatchFilterFragment {
    public MatchFilterVM viewModel;
    private RecyclerView recyclerView;
    private MatchFilterCountryAdapter adapter;
    private int filterId;

    public static MatchFilterFragment newInstance(int filterType, int filterId, int status, String date) {
        MatchFilterFragment fragment = new MatchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filterType", filterType);
        bundle.putInt("filterId", filterId);
        bundle.putInt("status", status);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchFilterVM.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).observe(this, this::onFilterEvent);
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            filterId = arguments.getInt("filterId", 0);
            viewModel.setFilterType(arguments.getInt("filterType", 1));
            viewModel.setFilterId(filterId);
            viewModel.setStatus(arguments.getInt("status", 0));
            viewModel.setDate(arguments.getString("date"));
        }
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatchFilterCountryAdapter(getContext(), filterId, 3, viewModel.getFilterType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.eventData.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onSuccess(MatchCountryResponse response) {
                hideLoading();
                adapter.clear();
                adapter.addAll(viewModel.getGroups());
                if (adapter.getItems().isEmpty()) {
                    showEmptyState();
                }
                sendFilterCount();
            }

            @Override
            public void onError(int code, String msg) {
                showErrorState();
                sendFilterCount();
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.requestData(true);
    }

    @Override
    protected void onEmptyRetry() {
        loadData();
    }

    private void onFilterEvent(MatchFilterEvent event) {
        if (event.getRefreshType() == 3 && event.getFilterId() == filterId && adapter != null) {
            viewModel.updateSelection(event.isSelected(), event.getEventId(), event.getSize());
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    @Override
    public void resetFilter() {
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
            viewModel.applySelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            sendFilterCount();
        }
    }

    @Override
    public void postFilterConfig() {
        MatchFilterConfig filterConfig = viewModel.getFilterConfig();
        if (filterConfig != null) {
            LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                    .post(new MatchEventFilterLeagueConfig(filterConfig, FilterHelper.toTabTag(viewModel.getFilterType())));
        }
    }

    private void sendFilterCount() {
        LiveEventBus.get("KEY_MATCH_FILTER", FilterSelectionEvent.class)
                .post(new FilterSelectionEvent(viewModel.getSelectedCount(), viewModel.getTotalCount(), getFilterType(), 0, hashCode()));
    }
}
