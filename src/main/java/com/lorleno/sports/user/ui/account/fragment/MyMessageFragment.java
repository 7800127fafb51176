/*
 * Shows one user's message list on BaseRcvFragment, which builds the adapter through createAdapter
 * and routes refresh, load-more and click callbacks to the overrides here. loadData gives type and
 * userId to MyMessageVM before the base loading begins. Refresh results replace the rows,
 * load-more results are appended, and tapping a message's main or side area opens a detail screen
 * chosen by its type and media type.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.user.data.MessageInfo;
import com.lorleno.sports.user.ui.account.adapter.MyMessageAdapter;
import com.lorleno.sports.user.ui.presenter.MyMessageVM;

import app.res.IdRes2;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class MyMessageFragment extends BaseRcvFragment {

    private MyMessageVM viewModel;
    private int type;
    private String userId;
    private PlaceholderView placeholderView;

    /**
     * A successful result replaces the rows, and an empty page disables load-more and shows the
     * fixed empty text. A failure empties the list; code Integer.MIN_VALUE shows the empty view
     * and other codes show the error view.
     */
    private void onListChanged(Resource<List<MessageInfo.MessageBean>> old) {
        hideLoadingState();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        if (null == old) return;
        if (old.isSuccess()) {
            adapter.setNewData(old.getData());
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            getSmartRefreshLayout().setEnableLoadMore(hasData);
            if (!hasData) {
                showEmptyView("暂无数据");
            }
            return;
        }
        adapter.setNewData(new ArrayList<>());
        getSmartRefreshLayout().setEnableLoadMore(false);
        if (old.getCode() == Integer.MIN_VALUE) {
            showEmptyView(old.getMessage());
        } else {
            showErrorView(old.getMessage());
        }
    }

    /**
     * Pages are appended to the current rows. A failure with code Integer.MAX_VALUE marks that
     * there is no more data, and other failures only stop the indicators.
     */
    private void onLoadMoreResult(Resource<List<MessageInfo.MessageBean>> old) {
        hideLoadingState();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        if (null == old) return;
        if (old.isSuccess()) {
            if (adapter.getData() == null) {
                adapter.setNewData(old.getData());
            } else {
                adapter.getData().addAll(old.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (old.getCode() == Integer.MAX_VALUE) {
                // 客户端已经到底了
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    public static MyMessageFragment newInstance(int type, String userId) {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();

        viewModel.refreshData.observe(
                this,
                this::onListChanged
        );

        viewModel.loadMoreData.observe(
                this,
                this::onLoadMoreResult
        );

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter gets type and userId as read in parseArguments.
        return new MyMessageAdapter(new ArrayList<MessageInfo.MessageBean>(), type, userId);
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the "type" key is absent.
        type = args.getInt("type");
        userId = args.getString("userId");
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void requestRefresh() {
        viewModel.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void openMessageDetail(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MessageBean messageBean = (MessageInfo.MessageBean) adapter.getItem(position);
        // Only the main and side areas open a screen. Message type 2 opens the version info screen
        // by topic ID; otherwise media type 1 opens the information detail screen and any other
        // media type opens UMyPubActivity, both with IS_REVIEW "2".
        if (view.getId() == IdRes2.message_main_area || view.getId() == IdRes2.message_side_area) {
            int my = messageBean.getMediaType();
            if (messageBean.getType() == 2)
                ARouter.getInstance().build("/INFORMATION/VersionInfoActivity").withString("topicId", messageBean.getId()).withBoolean("isToFirst", true).navigation(getContext());
            else {
                if (1 == my)
                    ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", messageBean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                else
                    ARouter.getInstance().build("/INFORMATION/UMyPubActivity").withString("NEWS_ID", messageBean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
            }
        }

    }

    @Override
    protected void loadData() {
        // The query is set on the view model before the base class starts loading.
        viewModel.setQuery(type, userId);
        super.loadData();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = obtainViewModel(MyMessageVM.class);

    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
