/*
 * Shows the block history of one community user, taken from the CommunityBlockBean in the launch
 * intent. setupData writes "@nickname" in a highlight colour before a fixed string, gives the user
 * id to the view model and starts the first refresh. Pull-to-refresh and load-more then call
 * refresh and loadMore. A single pageData observer merges each page into the adapter. It uses the
 * resource code to decide whether to clear first, show the empty page, show a failure message or
 * show the error page. It enables load-more only while rows remain after a success.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty1.ui.community.adapter.CommunityBlockHistoryAdapter;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.presenter.CommunityBlockHistoryVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

public class ExploreActivity extends BaseRefreshActivity {

    private CommunityBlockHistoryVM historyViewModel;
    private TextView subtitleView;
    private RelativeLayout headerLayout;
    private RecyclerView historyList;
    private CommunityBlockHistoryAdapter historyAdapter;
    /**
     * The adapter is built on this list, so it is the list the observer clears and appends to
     * unless setNewData replaces it.
     */
    private List<CommunityBlockBean> blockBeans = new ArrayList<>();
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private void onTitleBarAction(final View titleBar, final int action, final String extra) {
        // Title-bar action 2 closes the screen; every other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onRetryClick(final View v) {
        // Retry from the error placeholder shows the loader and fetches the history again from the
        // first page.
        showLoading();
        historyViewModel.refresh();
    }

    public static void start(Context context, CommunityBlockBean blockBean) {
        Intent intent = new Intent(context, ExploreActivity.class);
        // setupData reads the bean back with getSerializableExtra under the same key, so
        // CommunityBlockBean must be Serializable.
        intent.putExtra("blockBean", blockBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.hp;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        historyViewModel = obtainViewModel(CommunityBlockHistoryVM.class);
    }

    @Override
    protected void setupViews() {
        titleBar = findViewById(IdRes2.mw);

        refreshLayout = findViewById(IdRes2.mm);

        placeholderView = findViewById(IdRes2.mf);
        // Refresh starts enabled and load-more starts disabled; the pageData observer later turns
        // load-more on or off.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        bindRefreshLayout();

        subtitleView = findViewById(IdRes2.c2);
        headerLayout = findViewById(IdRes2.mu5);

        historyList = findViewById(IdRes2.mu7);
        historyAdapter = new CommunityBlockHistoryAdapter(blockBeans);
        historyList.setAdapter(historyAdapter);

    }

    @Override
    protected void setupListeners() {
        titleBar.setListener((titleBar1, action, extra) ->
                ExploreActivity.this.onTitleBarAction(titleBar1, action, extra));

        placeholderView.setPageErrorRetryListener(v -> ExploreActivity.this.onRetryClick(v));

        historyViewModel.pageData.observe(this, new Observer<Resource<List<CommunityBlockBean>>>() {
            @Override
            public void onChanged(Resource<List<CommunityBlockBean>> listResource) {
                // The loader and both refresh-layout animations stop on every delivery, even a
                // null one.
                hideLoading();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (listResource == null) {
                    return;
                }
                boolean hasData = false;
                if (listResource.isSuccess()) {
                    // A successful page with code 100 clears the current rows before adding its
                    // own. Other success codes append to what is already shown.
                    if (listResource.getCode() == 100 && historyAdapter.getData() != null) {
                        //清除Adapter中列表数据(清除数据)
                        historyAdapter.getData().clear();
                        historyAdapter.notifyDataSetChanged();
                    }
                    if (listResource.getData() != null) {
                        if (historyAdapter.getData() == null) {
                            historyAdapter.setNewData(listResource.getData());
                        } else {
                            historyAdapter.getData().addAll(listResource.getData());
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                    // After merging, the empty message appears only when the list is still empty.
                    if (historyAdapter.getData() != null && historyAdapter.getData().isEmpty()) {
                        showEmpty(getString(StringRes.oc));
                    }
                    hasData = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
                } else if (listResource.getCode() == 101) {
                    // Failure code 101 shows the empty page only when no rows exist. With rows
                    // present they stay on screen.
                    if (historyAdapter.getData() != null && historyAdapter.getData().isEmpty()) {
                        showEmpty(getString(StringRes.oc));
                    }
                } else if (listResource.getCode() == 102) {
                    // Code 102 shows the resource's own message; any other failure code shows a
                    // fixed error string.
                    showFailMessage(listResource.getMessage());
                } else {
                    showError(getString(StringRes.qv));
                }
                // hasData stays false in every failure branch, so any failure turns load-more off
                // even when rows remain.
                refreshLayout.setEnableLoadMore(hasData);
            }
        });

    }

    @Override
    protected void setupData() {
        Intent intent = getIntent();
        if (intent != null) {
            CommunityBlockBean blockBean = (CommunityBlockBean) intent.getSerializableExtra("blockBean");
            if (blockBean != null) {
                // For a nickname "ab" this gives "@ab" of length 3. The span 0..3 colours only the
                // handle, and the appended text stays plain.
                String nickName = "@" + blockBean.getNickName();
                String what = getString(StringRes.oi);
                int nickNameSize = nickName.length();
                SpannableString spannableString = new SpannableString(nickName + what);

                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.color_cb9a66)),
                        0, nickNameSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                subtitleView.setText(spannableString);

                // Without an intent or a bean nothing is loaded and no loader is shown.
                historyViewModel.setUserId(blockBean.getUserId());
                historyViewModel.refresh();
                // The loader shown here is hidden by the pageData observer when the first result
                // arrives.
                showLoading();
            }
        }
    }

    @Override
    protected void onViewClicked(View v) {}


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMoreData() {
        // Loading more is left to the view model, which publishes its pages through the same
        // pageData observer.
        historyViewModel.loadMore();
    }

    @Override
    protected void onRefreshData() {
        historyViewModel.refresh();
    }
}
