/*
 * Shows a pull-to-refresh list of FocusListBean.FocusBean rows fed by MySubscribeVM and lets the
 * user flip each row's isAttention flag. loadData and onRetryClick show the loading page and call
 * viewModel.refresh, whose result arrives on refreshData and replaces the adapter list; onLoadMore
 * calls loadMore, whose result arrives on loadMoreData and is appended. A follow tap goes through
 * toggleAttention, which calls requestPage and, on success, flips the row, adjusts attentionCount
 * and posts a FollowState event. The FollowState observer matches incoming events to rows by
 * userId. The empty layout is shown only after an empty successful refresh, and the showContent
 * override hides it again.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;
import com.lorleno.sports.qmty2.model.vm.MySubscribeVM;
import com.lorleno.sports.qmty2.view.ui.adapter.SubscribeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;

import callback.ResultCallback;

import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import toast.ToastUtils;

import resource.Resource;

import app.common.HapticFeedback;

public class ReactionPanelActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MySubscribeVM viewModel;
    private SubscribeAdapter subscribeAdapter;
    private FrameLayout emptyLayout;
    /**
     * Reset to the adapter's row count after every refresh or load-more result, then moved by one
     * on each successful follow or unfollow.
     */
    private int attentionCount;
    /**
     * Read from the "typeNullData" extra; only the value 103 changes what the empty-state action
     * does.
     */
    private int sourceType;
    private TextView actionText;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_my_subscribe;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // With no intent, sourceType keeps the field default 0, which is not 103, so the empty
        // action opens the expert list.
        if (intent == null) return;
        sourceType = intent.getIntExtra("typeNullData", 104);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MySubscribeVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes2.placeholder_view);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        recyclerView = findViewById(IdRes2.recycler_view);
        // Header and footer are set before initRefreshLayout. Load more starts disabled, and a
        // refresh result turns it on only when rows came back.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        initPageErrorRetry();
        emptyLayout = findViewById(IdRes2.empty_layout);
        actionText = findViewById(IdRes2.empty_action);
        titleBar = findViewById(IdRes2.title_bar);
        // The adapter starts with an empty list, so getData() is non-null before the first result
        // arrives.
        subscribeAdapter = new SubscribeAdapter(new ArrayList<>());
        recyclerView.setAdapter(subscribeAdapter);
        // The status bar mode depends on whether the default skin is active: 1 for the default
        // skin, 0 otherwise.
        if (SkinManager.getInstance().isDefaultSkin()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
    }

    @Override
    protected void initListeners() {
        // Any String posted under this key triggers a full reload with the loading page.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadData();
            }
        });
        actionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With sourceType 103 the action closes this screen; for any other value it opens
                // MaterialExpertListActivity with 0.
                if (sourceType == 103) {
                    finish();
                } else {
                    MaterialExpertListActivity.start(ReactionPanelActivity.this,0);
                }
            }
        });
        titleBar.setListener((view, action, extra) -> {
            // Only title-bar action 2 is handled; it closes the activity.
            if (action == 2) {
                finish();
            }
        });

        // A follow tap vibrates first, then toggles the row if a user is logged in or sends the
        // user to login otherwise. An avatar tap opens the user center with the userId as text and
        // the argument 3.
        subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FocusListBean.FocusBean item = (FocusListBean.FocusBean) adapter.getData().get(position);
            if (item == null) return;
            int id = view.getId();
            if (id == IdRes2.follow_layout) {
                HapticFeedback.INSTANCE.vibrate();
                if (UserManager.isLoggedIn()) {
                    onAttentionClick(item, position);
                } else {
                    LoginHelper.toLogin(this);
                }
            } else if (id == IdRes2.iv_avatar) {
                LoginHelper.toUserCenter(this, item.userId + "", 3);
            }
        });
        // A tap on the row itself also opens that user's center, just like an avatar tap.
        subscribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean material = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (material == null) return;
                LoginHelper.toUserCenter(ReactionPanelActivity.this, material.userId + "", 3);
            }
        });
        viewModel.refreshData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> result) {
                // The spinners and the loading page are cleared before the null check, so a null
                // result cannot leave them running.
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                if (result.isSuccess()) {
                    // The old rows are cleared and notified before setNewData swaps in the
                    // refreshed list.
                    if (subscribeAdapter.getData() != null) {
                        subscribeAdapter.getData().clear();
                        subscribeAdapter.notifyDataSetChanged();
                    }
                    subscribeAdapter.setNewData(result.getData());
                    // Load more stays on only when the refresh returned rows; an empty success
                    // shows the empty layout instead.
                    boolean hasData = subscribeAdapter.getData() != null && subscribeAdapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showEmptyView();
                    }
                } else {
                    // On failure the list is emptied, load more is turned off and the error page
                    // with its retry button is shown.
                    subscribeAdapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(getString(StringRes.request_failed));
                }
                attentionCount = subscribeAdapter.getData().size();
            }
        });
        viewModel.loadMoreData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> result) {
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                if (result.isSuccess()) {
                    // Results are appended to the current list, and notifyDataSetChanged rebinds
                    // every row.
                    if (subscribeAdapter.getData() == null) {
                        subscribeAdapter.setNewData(result.getData());
                    } else {
                        subscribeAdapter.getData().addAll(result.getData());
                        subscribeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only a failure whose code equals Integer.MAX_VALUE shows its message and
                    // marks the footer as having no more data. Other failures leave the list and
                    // footer as they are.
                    if (result.getCode() == Integer.MAX_VALUE) {
                        showMessage(result.getMessage());
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
                attentionCount = subscribeAdapter.getData().size();
            }
        });
        // Walks the rows and updates only the first row whose userId equals
        // NumberUtils.toInt(state.getUserId()) and whose flag differs. For example, an event for
        // "42" with follow=true sets row 42 from false to true, notifies, and stops. Rows with
        // userId 0 are skipped, and exceptions are printed rather than thrown.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState state) {
                try {
                    if (state == null) {
                        return;
                    }
                    if (subscribeAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> list = subscribeAdapter.getData();
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    for (FocusListBean.FocusBean bean : list) {
                        if (bean != null && bean.userId != 0) {
                            if (bean.userId == NumberUtils.toInt(state.getUserId())
                                    && state.isFollow() != bean.isAttention) {
                                bean.isAttention = state.isFollow();
                                subscribeAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores sourceType under the same extra key that readIntentExtras reads.
     */
    public static void launch(Context context, int sourceType) {
        Intent intent = new Intent(context, ReactionPanelActivity.class);
        intent.putExtra("typeNullData", sourceType);
        context.startActivity(intent);
    }

    private void initPageErrorRetry() {
        // The error page's retry button reloads through onRetryClick.
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    @Override
    protected void loadData() {
        // Unlike the pull gesture in onRefresh, this path shows the full loading page first.
        showLoading();
        viewModel.refresh();
    }

    @Override
    protected void onViewClick(View v) {

    }

    private void showEmptyView() {
        showContent();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // Load more is re-enabled before refreshing; the refresh result may turn it off again.
        refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }


    private void onRetryClick(View view) {
        showLoading();
        viewModel.refresh();
    }

    /**
     * isAttention is the row's state before the tap and is sent as-is to requestPage. On success
     * the row takes the opposite value. For example, true means an unfollow: the toast says
     * unfollow_success, attentionCount drops by one, and the event carries false.
     */
    private void toggleAttention(boolean isAttention, FocusListBean.FocusBean material, int position) {
        // The loading dialog is dismissed in both the success and failure callbacks.
        showLoadingDialog();
        viewModel.requestPage(material.userId, isAttention, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissLoadingDialog();
                List<FocusListBean.FocusBean> list = subscribeAdapter.getData();
                // The list may have been replaced or reordered during the request, so the row is
                // looked up by the clicked item rather than by its old position.
                int index = list == null ? -1 : list.indexOf(material);
                if (index >= 0) {
                    material.isAttention = !isAttention;
                    subscribeAdapter.notifyItemChanged(index);
                }
                if (isAttention) {
                    ToastUtils.show(getString(StringRes.unfollow_success));
                    attentionCount--;
                } else {
                    attentionCount++;
                    ToastUtils.show(getString(StringRes.follow_success));
                }
                // The event tells other screens about the change. This screen's own
                // observer updates a reloaded row with the same user, if any.
                FollowState.postFollowChangeEvent(!isAttention, material.userId + "");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                // On failure the row is left unchanged; the server message is shown, or
                // request_failed when that message is empty.
                ToastUtils.show(TextUtils.isEmpty(msg) ? getString(StringRes.request_failed) : msg);
            }
        });
    }

    private void onAttentionClick(FocusListBean.FocusBean material, int position) {
        // Passes the row's current flag, so toggleAttention decides between follow and unfollow.
        toggleAttention(material.isAttention, material, position);
    }

    @Override
    public void showContent() {
        super.showContent();
        // emptyLayout is null until initViews looks it up, hence the null check before hiding it.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
