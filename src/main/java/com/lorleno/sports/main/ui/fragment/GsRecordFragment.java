/*
 * Shows a paged list of BtingInfo records, filtered by a time range of 3, 7 or 30 days and by one
 * of two status tabs, and lets a row be cancelled. Every trigger reads the day count from
 * getSelectedDays and the status from the tab, then calls GsRecordVM: the range selector, the
 * tabs, pull-to-refresh, load-more and error retry. The status is "2" while firstSelector is
 * selected and "1" otherwise. Results come back through the three LiveData observed in
 * observeData: refresh results replace the adapter rows, load-more pages append to them, and
 * cancel outcomes update the loading dialog.
 */
package com.lorleno.sports.main.ui.fragment;

import app.network.AppConfig;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import paging.PageList;
import app.core.prefs.DebouncedClickListener;

import com.lorleno.sports.baselib.data.live.data.entity.BtingInfo;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.dialog.LoadingDialog;
import com.lorleno.sports.main.databinding.TuBinding;
import com.lorleno.sports.main.ui.adapter.GsRecordAdapter;
import com.lorleno.sports.main.vm.GsRecordVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import resource.Resource;

import app.res.ColorIds;
import app.res.DimenRes;
import app.res.DrawableRes2;
import app.res.IdRes2;

public class GsRecordFragment extends BaseRefreshFragment {

    /**
     * These labels are both the selector's items and the case labels of getSelectedDays, so the
     * day mapping follows any change to their text.
     */
    private final String rangeLabel3Days = "近3天";
    private final String rangeLabel7Days = "近7天";
    private final String rangeLabelMonth = "近一月";

    private TuBinding binding;

    private GsRecordAdapter adapter;
    private GsRecordVM viewModel;

    /**
     * Hides both loading indicators before calling finishRefresh() and finishLoadMore() on the
     * refresh layout. It is called after a refresh, after a non-empty load-more page, and 1000 ms
     * after a cancel result.
     */
    private void finishLoadingState() {
        hidePageLoading();
        hideLoadingDialog();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
    }

    public static GsRecordFragment newInstance() {
        return new GsRecordFragment();
    }

    /**
     * 当前时间范围单选项选中的天数
     */
    private int getSelectedDays() {
        // Maps the selected label to a day count: 近7天 gives 7, 近一月 gives 30, and 近3天 or any other
        // name falls to the default 3. A null name would throw NullPointerException, as Java's
        // switch on String does.
        String selectedName = binding.selector.getCurrentSelectedName();
        switch (selectedName) {
            case rangeLabel7Days:
                return 7;
            case rangeLabelMonth:
                return 30;
            default:
                return 3;
        }
    }

    // ==================== 数据处理 ====================
    /**
     * 处理刷新结果
     */
    private void handleRefreshResult(Resource<PageList<BtingInfo>> result) {
        // Runs first so the spinner, dialog and refresh header stop whether or not the request
        // succeeded. resetNoMoreData then allows load-more again after an earlier page ended in
        // the no-more-data state.
        finishLoadingState();
        getRefreshLayout().resetNoMoreData();
        if (result.isSuccess()) {
            List<BtingInfo> resultList = result.getData().getList();
            // A null or empty list shows the 暂无数据 placeholder and leaves the adapter's rows
            // untouched.
            if (resultList != null && !resultList.isEmpty()) {
                adapter.setNewData(resultList);
            } else {
                showEmpty("暂无数据");
            }
        } else {
            // On failure the full error page appears only when no rows are loaded; when rows
            // exist, a toast keeps them visible.
            if (adapter.getData().isEmpty()) {
                showError(result.getMessage());
            } else {
                showToast(result.getMessage());
            }
        }
    }

    /**
     * 处理加载更多结果
     */
    private void handleLoadMoreResult(Resource<PageList<BtingInfo>> result) {
        if (result.isSuccess()) {
            List<BtingInfo> list = result.getData().getList();
            if (list != null && !list.isEmpty()) {
                // Only a non-empty page runs finishLoadingState before its rows are appended.
                finishLoadingState();
                adapter.addData(list);
            } else {
                // An empty or null page calls finishLoadMoreWithNoMoreData() instead of adding rows.
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            showToast(result.getMessage());
        }
    }

    /**
     * 处理取消订单结果
     */
    private void handleCancelResult(Resource<String> result) {
        // An exception thrown while updating the dialog is logged under the GsRecord tag and does
        // not propagate.
        try {
            // If the dialog reference is missing or cleared, nothing is shown and finishLoadingState is
            // never posted. Both branches post it after 1000 ms so the result text stays visible
            // for a second before the dialog is hidden.
            if (getLoadingDialogRef() != null && getLoadingDialogRef().get() != null) {
                getLoadingDialogRef().get().stopLoading();
                if (result.isSuccess()) {
                    getLoadingDialogRef().get().getIconView().setImageResource(DrawableRes2.ic_result_success);
                    getLoadingDialogRef().get().getMessageView().setText("取消成功");
                    getLoadingDialogRef().get().getMessageView().postDelayed(this::finishLoadingState, 1000);
                } else {
                    getLoadingDialogRef().get().getIconView().setImageResource(DrawableRes2.ic_result_fail);
                    getLoadingDialogRef().get().getMessageView().setText("取消失败");
                    getLoadingDialogRef().get().getMessageView().postDelayed(this::finishLoadingState, 1000);
                }
            }
        } catch (Exception e) {
            Log.e("GsRecord", "bindEvent: ", e);
        }
    }

    // ==================== 事件处理 ====================
    /**
     * 时间范围切换
     */
    private void onRangeSelected(int position) {
        // position is not used: getSelectedDays reads the new choice from the selector itself, and
        // onRefresh reloads with it under the current tab.
        dismissLoading();
        onRefresh();
    }

    /**
     * 「已」Tab切换
     */
    private void onFinishedTabChanged(boolean selected) {
        // Selecting this tab deselects the other tab, then reloads with status "2", the same code
        // that requestData and onLoadMore send while firstSelector is selected.
        if (selected) {
            binding.secondSelector.setSelected(false);
            dismissLoading();
            viewModel.refreshRecords(getSelectedDays(), "2");
        }
    }

    /**
     * 「未」Tab切换
     */
    private void onUnfinishedTabChanged(boolean selected) {
        // Mirror of onFinishedTabChanged for the second tab, which loads status "1".
        if (selected) {
            binding.firstSelector.setSelected(false);
            dismissLoading();
            viewModel.refreshRecords(getSelectedDays(), "1");
        }
    }

    /**
     * 取消订单点击
     */
    private void onCancelOrderClick(View view) {
        // Only a view whose tag_first tag holds a BtingInfo starts a cancel; the outcome arrives
        // later through deleteResult in handleCancelResult.
        Object tag = view.getTag(IdRes2.tag_first);
        if (tag instanceof BtingInfo) {
            showLoadingDialog("取消订单中");
            viewModel.deleteRecord(((BtingInfo) tag).getBttingNo());
        }
    }

    @Override
    public View createView() {
        // binding is assigned here. getRefreshLayout, getPlaceholderView and every other view
        // access dereference it, so they fail if called before createView.
        binding = TuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        boolean ok;
        // The status follows the selected tab, as in requestData. A false return from
        // loadMoreRecords ends load-more at once with the no-more-data state.
        if (binding.firstSelector.isSelected()) {
            ok = viewModel.loadMoreRecords(getSelectedDays(), "2");
        } else {
            ok = viewModel.loadMoreRecords(getSelectedDays(), "1");
        }
        if (!ok) {
            getRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        requestData();
    }

    @Override
    protected void observeData() {
        viewModel.records.observe(this, this::handleRefreshResult);
        viewModel.moreRecords.observe(this, this::handleLoadMoreResult);
        viewModel.deleteResult.observe(this, this::handleCancelResult);
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the binding inflated in createView; this method returns 0.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder's background is reset to transparent on every call before the view is
        // returned.
        binding.placeholder.setBackgroundResource(ColorIds.transparent);
        return binding.placeholder;
    }

    /**
     * 请求投注记录数据
     */
    @Override
    protected void requestData() {
        // The day count and the tab are read fresh on each request, so a refresh always uses the
        // current range and tab.
        if (binding.firstSelector.isSelected()) {
            viewModel.refreshRecords(getSelectedDays(), "2");
        } else {
            viewModel.refreshRecords(getSelectedDays(), "1");
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(GsRecordVM.class);
        viewModel.bindOwner(this);
    }

    @Override
    protected void initView() {
        binding.firstSelector.setTabText("已" + AppConfig.STATUS_TAB_SUFFIX);
        binding.secondSelector.setTabText("未" + AppConfig.STATUS_TAB_SUFFIX);
        // Refresh starts enabled and load-more starts disabled. The page loading animation stays
        // until finishLoadingState hides it when a refresh result arrives.
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        //显示加载动画
        showPageLoading();

        // 近3天/近7天/近一月 单选
        binding.selector.setItems(rangeLabel3Days, rangeLabel7Days, rangeLabelMonth);
        binding.selector.setOnItemClickListener(this::onRangeSelected);
        // 设置「已」「未」Tab 选中事件
        binding.firstSelector.addSelectedListener(this::onFinishedTabChanged);
        binding.secondSelector.addSelectedListener(this::onUnfinishedTabChanged);
        // Index 0 is 近3天, the same 3 days that getSelectedDays falls back to.
        binding.selector.setSelectItemNoAction(0);
        binding.firstSelector.setSelected(true);
        // 设置列表适配器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new GsRecordAdapter();
        adapter.setOnCanOrderListener(this::onCancelOrderClick);

        View footerView = new View(binding.recyclerView.getContext());
        // A blank footer, 1 px wide and dp_34 tall, leaves space below the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(DimenRes.dp_34)));
        adapter.addFooterView(footerView);

        binding.recyclerView.setAdapter(adapter);
        // Retry shows the loading animation again and requests data with the current range and
        // tab.
        binding.placeholder.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                requestData();
            }
        });
    }
}
