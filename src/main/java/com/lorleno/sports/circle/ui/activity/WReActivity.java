/*
 * Lets the user pick a circle from the hot-circle list and returns the choice to the caller. start
 * launches it for a result. CircleSelectVM.loadHotCircles fills hotCircles, whose observer filters
 * the list and shows it. Tapping a row sets RESULT_OK with circleId, circleName and circleLogo
 * extras and finishes. Pull-to-refresh is on and load-more is off; the placeholder shows loading,
 * empty and error states, and its retry reloads.
 */
package com.lorleno.sports.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.circle.model.presenter.CircleSelectVM;
import com.lorleno.sports.circle.ui.adapter.CircleSelectAdapter;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import review.ReviewSwitch;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class WReActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;

    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;

    private CircleSelectVM circleSelectVM;

    /**
     * Backing list handed to CircleSelectAdapter when it is built in initView.
     */
    private List<CircleHotItemBean> circles = new ArrayList<>();

    private CircleSelectAdapter circleAdapter;

    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, WReActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_circle_select;
    }

    private void initPlaceholder() {
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only action code 2 closes the page; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onCircleClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's current data, which holds the filtered list.
        CircleHotItemBean data = circleAdapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("circleId", data.id);
        intent.putExtra("circleName", data.circleName);
        intent.putExtra("circleLogo", data.icon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onRetry(View view) {
        // Shows the loading state before reloading, since the retry comes from the error
        // placeholder.
        showLoading();
        circleSelectVM.loadHotCircles();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListener() {
        titleBar.setListener(this::onTitleBarAction);
        circleAdapter.setOnItemClickListener(this::onCircleClick);
        // Both branches finish any load-more and dismiss loading before showing results.
        circleSelectVM.hotCircles.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishLoadMore();
                dismissLoading();
                // The error message goes to the placeholder; the list keeps its previous rows.
                setPlaceholderText(msg);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                refreshLayout.finishLoadMore();
                dismissLoading();
                if (data == null || data.isEmpty()) {
                    showPlaceholderLoadingText(getString(StringRes.circle_select_empty));
                } else {
                    hidePlaceholder();
                    // When ReviewSwitch is off, removes in place every item whose non-empty name
                    // contains the hidden-circle keyword. An exception during removal is printed,
                    // and whatever is left is still shown.
                    if (!ReviewSwitch.isEnabled()) {
                        try {
                            Iterator<CircleHotItemBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                CircleHotItemBean item = iterator.next();
                                if (item != null && !TextUtils.isEmpty(item.circleName)
                                        && item.circleName.contains(AppConfig.getHiddenCircleKeyword())) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    circleAdapter.setNewData(data);
                    // Covers the case where the filter removed every item from a non-empty
                    // response.
                    if (data.isEmpty()) {
                        showPlaceholderLoadingText(getString(StringRes.circle_select_empty));
                    }
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // Unlike setupData, this reloads without showing the loading overlay first.
        circleSelectVM.loadHotCircles();
    }

    @Override
    protected void setupData() {
        showLoading();
        circleSelectVM.loadHotCircles();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        circleSelectVM = getViewModel(CircleSelectVM.class);
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        RecyclerView circleListView = (RecyclerView) findViewById(IdRes2.recycler_view);

        // Pull-to-refresh on, load-more off.
        initRefreshLayout();
        setEnableRefresh(true);
        setEnableLoadMore(false);

        initPlaceholder();
        placeholderView.setBackgroundColor(getResources().getColor(ColorRes.color_f7f7f7));
        // circleAdapter exists only after this line; initListener and onCircleClick read it.
        circleListView.setAdapter(circleAdapter = new CircleSelectAdapter(circles));
    }
}
