/*
 * Shows a list of subscribed materials for the user in params. The empty message and the
 * visibility of the subscribe button depend on whether that user is the logged-in one. Reloads
 * come from retry, from follow changes for the same user and from a global refresh event carrying
 * 111. Every load calls viewModel.refresh directly. Pull-to-refresh is on and load-more is off.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.vm.SubscribeMaterialVM;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.LoginHelper;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * Registered under this route path so the router can create the fragment by path.
 */
@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialListFragment {

    private SubscribeMaterialVM viewModel;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private Button subscribeButton;

    /**
     * Returns false for a null or empty id. With no logged-in user or no uid, the comparison
     * string is "", which can never match a non-empty id. The uid is turned into a string, so uid
     * 42 matches "42".
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        UserInfo userInfo = UserManager.getUserInfo();
        String curUserId = (userInfo != null && userInfo.getUid() != null) ? userInfo.getUid() + "" : "";
        return userId.equals(curUserId);
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    /**
     * Reloads only for follow changes about the listed user; a null user id in params would throw
     * on equals.
     */
    private void onFollowChanged(FollowState followState) {
        if (followState != null) {
            if (params.getUserId().equals(followState.getUserId())) {
                reloadData();
            }
        }
    }


    public static MaterialSubscribeFragment newInstance(MaterialParams params) {
        MaterialSubscribeFragment fragment = new MaterialSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void bindListeners() {
        super.bindListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // The key is not scoped, so every instance observing it reacts; only the value 111
        // triggers a reload and other values are ignored.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value == 111) {
                    reloadData();
                }
            }
        });

        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only starts the login flow, with 0 as its second argument.
                LoginHelper.login(getActivity(), 0);
            }
        });
    }

    @Override
    protected String getEmptyMessage() {
        // Picks one of two empty-page texts depending on whether the listed user is the logged-in
        // user.
        int res = isCurrentUser(params.getUserId()) ? StringRes.hb : StringRes.yu;
        return getString(res);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.xq;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Refreshes without showing the loading state, unlike reloadData.
     */
    @Override
    protected void onDataChanged(String action, int type) {
        viewModel.refresh();
    }

    @Override
    protected void reloadData() {
        showLoading();
        viewModel.refresh();
    }

    @Override
    public void readArguments() {
        super.readArguments();
        viewModel = obtainViewModel(SubscribeMaterialVM.class);
        // The params user id is passed to the view model as the focus user.
        viewModel.setFocusUserId(params.getUserId());
    }


    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) lookupView(IdRes2.mm);
        placeholderView = (PlaceholderView) findView(IdRes2.mf);
        // The subscription layout is inflated into a container inside the placeholder, so the
        // subscribe button is looked up there and not in the fragment's own view.
        LinearLayout linearLayout = placeholderView.findViewById(IdRes2.bt);

        LayoutInflater.from(getActivity()).inflate(LayoutRes.ruz, linearLayout, true);

        recyclerView = (RecyclerView) findView(IdRes2.ps);
        subscribeButton = linearLayout.findViewById(IdRes2.mps);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreDataText(getString(StringRes.h8));

        // Visibility is decided once, from the login state at the time the views are set up.
        if (isCurrentUser(params.getUserId())) {
            subscribeButton.setVisibility(View.VISIBLE);
        } else {
            subscribeButton.setVisibility(View.GONE);
        }
    }
}
