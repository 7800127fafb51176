/*
 * Lists the materials that one user has bought, using ConsumeMaterialVM, which readArguments
 * creates and gives the user id from params. Pull-to-refresh is off, and loads go through reload,
 * which shows the loading state and asks the view model to refresh. The base class then turns each
 * result into list or empty states. Purchase and publish events, a follow change for the same
 * user, and the placeholder's retry button all lead to a refresh. A custom empty layout is
 * inflated into the placeholder, and its action button posts a task integral event for the
 * material tab.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.vm.ConsumeMaterialVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.AppRouter;
import com.lorleno.sports1.app.entity.MainTab;

import res.Ids;
import res.Layouts;
import res.Strings;

/**
 * 爆料馆购买过列表页面
 */
@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {

    private ConsumeMaterialVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private Button actionButton;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Retrying from the error placeholder goes through reload, so the loading state is shown
        // again.
        placeholderView.setPageErrorRetryListener(this::onRetry);
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.postTaskIntegralEvent(MainTab.material.getName());
            }
        });
    }

    @Override
    protected String getEmptyMessage() {
        return getString(Strings.consumeEmpty);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }



    @Override
    protected int getLayoutId() {
        return Layouts.fragmentMaterialConsume;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Ignores proId and type: any purchase or publish reloads the whole list without showing the
     * loading state.
     */
    @Override
    protected void onDataChanged(String proId, int type) {
        viewModel.refresh();
    }

    @Override
    protected void reload() {
        showLoading();
        viewModel.refresh();
    }

    private void onRetry(View v) {
        reload();
    }

    private void onFollowChanged(FollowState followState) {
        // Reloads only when the follow change is for the same user id this list was opened with.
        if (null != followState && params.getUserId().equals(followState.getUserId())) {
            reload();
        }
    }

    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment fragment = new MaterialConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // Created only after super.readArguments has filled params, because setUserId reads the
        // user id from params.
        viewModel = this.obtainViewModel(ConsumeMaterialVM.class);
        viewModel.setUserId(params.getUserId());
    }

    @Override
    protected void findViews() {
        refreshLayout = this.findRefreshLayout(Ids.refreshLayout);
        placeholderView = (PlaceholderView) findView(Ids.placeholderView);
        LinearLayout emptyView = (LinearLayout) placeholderView.findViewById(Ids.emptyContainer);
        // The empty layout is attached inside the placeholder's empty container, so the action
        // button is looked up in emptyView and not in the fragment root.
        LayoutInflater.from(getActivity()).inflate(Layouts.materialConsumeEmpty, emptyView, true);
        recyclerView = (RecyclerView) findView(Ids.recyclerView);
        actionButton = (Button) emptyView.findViewById(Ids.emptyActionButton);
        actionButton.setText(getString(Strings.emptyActionText));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置adapter
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        setupAdapter();
        // 设置是否可以加载更多
        setLoadMoreEnabled(true);
        // Load-more is enabled but pull-to-refresh is not, so the user can page further but cannot
        // pull down to reload.
        setRefreshEnabled(false);
        setPlaceholderText(getString(Strings.placeholderText));
    }
}
