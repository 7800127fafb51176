/*
 * Shows a paged list of materials published by the user in params, shown inside a parent fragment
 * whose zone and match tab decide what is loaded. Retry, follow changes, data-change callbacks and
 * the parent's tab-switch event all lead to loadParentTabData. That method copies the parent's
 * current indices into the view model and refreshes it. Pull-to-refresh is turned off and
 * load-more is on. The view model is created only in readArguments, so every load path depends on
 * that having run first.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.vm.MaterialPublishListVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialPublishFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

public class MaterialPublishListFragment extends BaseMaterialListFragment {

    private MaterialPublishListVM viewModel;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;

    /**
     * Goes through reloadData so the loading state shows and the parent's current tab selection is
     * applied again.
     */
    private void onRetryClick(View v) {
        reloadData();
    }

    /**
     * Reloads only when the follow change concerns the user whose materials are listed; null
     * events are ignored, and a null user id in params would throw here.
     */
    private void onFollowChanged(FollowState followState) {
        if (followState != null) {
            if (params.getUserId().equals(followState.getUserId())) {
                reloadData();
            }
        }
    }

    /**
     * The params travel as a Serializable under the "params" key of the fragment arguments.
     */
    public static MaterialPublishListFragment newInstance(MaterialParams params) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing unless the parent is a MaterialPublishFragment and both indices are
     * non-negative. The match tab is passed one-based, so tab index 0 becomes match tab 1.
     */
    private void loadParentTabData() {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MaterialPublishFragment) {
                int zoneIndex = ((MaterialPublishFragment) getParentFragment()).getZoneSelectIndex();
                int tabIndex = ((MaterialPublishFragment) getParentFragment()).getMatchTabIndex();
                if (zoneIndex >= 0 && tabIndex >= 0) {
                    viewModel.setZoneIndex(zoneIndex);
                    viewModel.setMatchTab(tabIndex + 1);
                    viewModel.refresh();
                }
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void bindListeners() {
        super.bindListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        // Adding the parent's hash code scopes the key, so only fragments under this same parent
        // react to its tab switches; the parent must be non-null here.
        String keyIndex = "KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + getParentFragment().hashCode();
        LiveEventBus.get(keyIndex, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                showLoading();
                loadParentTabData();
            }
        });

        // Keeps this view's height at the absolute value of the app bar state plus 608, so a value
        // of -200 gives 408 and -700 gives 92.
        View v = findView(IdRes2.mk8);
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class)
                .observe(this, integer -> {
                    int height = Math.abs(integer + 608);
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    layoutParams.height = height;
                    v.setLayoutParams(layoutParams);
                });
    }

    @Override
    protected String getEmptyMessage() {
        return getString(StringRes.hx);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> result) {
        // Signals the end of a refresh on a key scoped by the parent hash code stored in params,
        // before the base class handles the result.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(1);
        super.onRefreshResult(result);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.xv;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Ignores action and type, and reloads without showing the loading state.
     */
    @Override
    protected void onDataChanged(String action, int type) {
        loadParentTabData();
    }

    @Override
    protected void reloadData() {
        showLoading();
        loadParentTabData();
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // Created after super.readArguments so that params is already available for the user id.
        viewModel = obtainViewModel(MaterialPublishListVM.class);
        viewModel.setUserId(params.getUserId());
    }


    @Override
    protected void initViews() {

        refreshLayout = (SmartRefreshLayout) lookupView(IdRes2.mm);
        placeholderView = (PlaceholderView) findView(IdRes2.mf);
        recyclerView = (RecyclerView) findView(IdRes2.ps);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MaterialAdapter();
        // The footer is hidden, and the refresh settings below leave load-more as the only
        // gesture-driven load.
        adapter.setShowFooter(false);
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
        setNoMoreDataText(getString(StringRes.hm));

    }
}
