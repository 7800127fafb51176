/*
 * Shows one anchor's contribution ranking, selected by the anchorId and integer type in the
 * arguments, in a pull-to-refresh list. readArguments starts the first load, AnchorRankVM.loadRank
 * fetches, and the contributions observer fills the adapter or shows empty or error views, ending
 * the loading state first in both outcomes. Tapping a row opens an AnchorDialog. Its follow action
 * calls the view model and posts a follow-change event, which onFollowStateChanged uses to update
 * matching rows' focus status and fan counts locally. User-info and logout events start a reload.
 */
package com.lorleno.sports.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.AnchorContribution;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.widget.dialog.BFDialogLoading;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.ui.adapter.AnchorRankAdapter;
import com.lorleno.sports.main.vm.AnchorRankVM;
import com.lorleno.sports.main.widget.AnchorDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import login.LoginChecker;

import callback.HttpCallback;

import router.ArouterHelper;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

import toast.ToastUtils;

import events.UserEvents;

import res.IdRes2;
import res.LayoutIds;
import res.StringIds;

public class AnchorRankDayWeekFragment extends BaseRefreshFragment {
    
    private String anchorId;
    private AnchorRankAdapter adapter;
    /**
     * The ranking type passed to loadRank; it is set from the arguments or through setType.
     */
    private int type;
    private AnchorRankVM viewModel;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews with a 100 dp vertical offset; shown for refresh loads and follow
     * requests.
     */
    private BFDialogLoading loadingDialog;
    
    @Override
    protected void onViewCreated(View rootView) {
    
    }
    
    @Override
    protected void observeData() {
        // bindClickListeners dereferences adapter, so initViews must have run before this.
        registerEvents();
        observeContributions();
        bindClickListeners();
    }
    
    private void bindClickListeners() {
        adapter.setOnClickListener(this::onContributionClick);
    }
    
    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_anchor_rank;
    }
    
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    
    @Override
    protected void onVisible() {
    
    }
    
    @Override
    public boolean isLazyLoad() {
        return true;
    }
    
    @Override
    protected void onRefresh() {
        // A pull refresh shows the loading dialog rather than the placeholder.
        loadData(true);
    }
    
    public static AnchorRankDayWeekFragment newInstance(
            String anchorId,
            int type
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putInt("type", type);
        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void initViewModel() {
        viewModel = createViewModel(AnchorRankVM.class);
    }
    
    @Override
    protected void initViews() {
        // Arguments are read first so that anchorId and type are set before any load.
        // readArguments also starts the first load when a bundle exists.
        readArguments();
        createLoadingDialog();
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        initRefreshLayout();
        
        ArrayList<AnchorContribution> items = new ArrayList<>();
        adapter = new AnchorRankAdapter(items);
        recyclerView.setAdapter(adapter);
        setRefreshEnabled(true);
        // The ranking arrives in one response, so only pull refresh is enabled.
        setLoadMoreEnabled(false);
        initRetryListener();
    }
    
    private void initRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }
    
    private void registerEvents() {
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);
        UserEvents.observeUserInfo(this, this::onUserInfoChanged);
        UserEvents.observeLogout(this, this::onLogout);
    }
    
    private void onContributionClick(AnchorContribution item) {
        showAnchorDialog(item);
    }
    
    private void onFollowStateChanged(FollowState state) {
        if (state == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Rows are matched by user id, and one event can update several rows that share that id.
        List<AnchorContribution> items = adapter.getData();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (AnchorContribution item : items) {
            if (item == null) {
                continue;
            }
            if (!state.getUserId().equals(item.getUserId())) {
                continue;
            }
            // A row changes only when its status disagrees with the event. For example, a follow
            // event with focus status 0 is applied, and a follow event with status 1 is skipped,
            // so a repeated event never counts a fan twice.
            if (state.isFollow() == (item.getFocusStatus() == 0)) {
                setFollowLocally(state.isFollow(), item);
            }
        }
    }
    
    private void onUserInfoChanged(UserInfo info) {
        if (info == null) {
            return;
        }
        // A change of the logged-in user can change follow states, so the whole ranking is
        // reloaded with the dialog.
        loadData(true);
    }
    
    private void onLogout(LogoutEvent event) {
        if (event == null) {
            return;
        }
        loadData(true);
    }
    
    private void toggleFollow(AnchorContribution item) {
        if (item == null) {
            return;
        }
        String userId = item.getUserId();
        showLoading();
        // A focus status of 0 means the user is not followed yet
        if (item.getFocusStatus() == 0) {
            // Status 0 takes the follow path. On success a follow event is posted, and
            // onFollowStateChanged then updates the row.
            viewModel.requestAnchorStatus(userId, new HttpCallback(this) {
                @Override
                public void onFailed(int errCode, String message) {
                    dismissLoading();
                    ToastUtils.show(TextUtils.isEmpty(message) ? "取消关注失败" : message);
                }
                
                @Override
                public void onSuccess(Object data) {
                    dismissLoading();
                    ToastUtils.show("关注成功");
                    FollowState.postFollowChangeEvent(true, userId);
                }
            });
        } else {
            // Any non-zero status takes the unfollow path, which posts a follow event with false
            // on success.
            viewModel.requestAnchorDetail(userId, new HttpCallback(this) {
                @Override
                public void onFailed(int errCode, String message) {
                    dismissLoading();
                    ToastUtils.show(TextUtils.isEmpty(message) ? "取消关注失败" : message);
                }
                
                @Override
                public void onSuccess(Object data) {
                    dismissLoading();
                    ToastUtils.show("取消关注成功");
                    FollowState.postFollowChangeEvent(false, userId);
                }
            });
        }
    }
    
    /**
     * Fan counts move by one and are clamped. Following from 0 gives 1; unfollowing from 0 gives
     * -1, which is clamped to 0.
     */
    private void setFollowLocally(boolean follow, AnchorContribution item) {
        if (follow) {
            if (item != null) {
                item.setFocusStatus(1);
                int fansCount = item.getFansCount() + 1;
                item.setFansCount(fansCount >= 1 ? fansCount : 1);
            }
        } else {
            if (item != null) {
                item.setFocusStatus(0);
                int fansCount = item.getFansCount() - 1;
                item.setFansCount(fansCount >= 0 ? fansCount : 0);
            }
        }
    }
    
    /**
     * Only affects the next loadData call; it does not reload by itself.
     */
    public void setType(int type) {
        this.type = type;
    }
    
    private void showAnchorDialog(AnchorContribution followInfo) {
        try {
            final Context context = getContext();
            if (context != null) {
                // followed is true only when a user is logged in and the row's user id equals the
                // current user id; it is false when logged out.
                boolean followed;
                if (isLoggedIn()) {
                    long userId = UserManager.getUserId();
                    String rowUserId = followInfo.getUserId();
                    followed = String.valueOf(userId).equals(rowUserId);
                } else {
                    followed = false;
                }
                final AnchorDialog dialog = new AnchorDialog(context, followed);
                dialog.show();
                dialog.bind(followInfo);
                dialog.setActionListener(new AnchorDialog.ActionListener() {
                    @Override
                    public void onMessageClick() {
                        dialog.dismiss();
                        navigateToMessage(followInfo.getUserId());
                    }
                    
                    @Override
                    public void onFollowClick() {
                        dialog.dismiss();
                        // Login is checked again on click. Logged-out users go to login, and a
                        // user's own row only shows a toast.
                        if (isLoggedIn()) {
                            long userId = UserManager.getUserId();
                            String rowUserId = followInfo.getUserId();
                            if (String.valueOf(userId).equals(rowUserId)) {
                                ToastUtils.show("不能关注自己");
                            } else {
                                toggleFollow(followInfo);
                            }
                        } else {
                            navigateToLogin();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }
    
    private void onRetryClick(View view) {
        loadData(false);
    }
    
    private void navigateToLogin() {
        // The login screen is started for a result with request code 3000.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }
    
    private void navigateToMessage(final String toUid) {
        // Opens the message screen only for a logged-in, verified user; otherwise the click does
        // nothing.
        if (LoginChecker.isLoggedIn() && LoginChecker.isVerified()) {
            ArouterHelper.getInstance().build("/USER/UMyMesActivity").withString("userId", toUid).withInt("type", 0).navigation(getActivity(), 0);
        }
    }
    
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Both observer branches call this so that the refresh header, loading dialog and base-class
     * loading state all end before the list or a placeholder is shown.
     */
    private void finishLoading() {
        finishRefreshing();
        dismissLoading();
        onDataFinished();
    }
    
    @Override
    protected void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.anchorId = bundle.getString("anchorId");
            this.type = bundle.getInt("type");
            // The first load is started here, guarded by the viewModel null check in loadData.
            loadData(false);
        }
    }
    
    /**
     * false shows the full-page placeholder loader, as on first load and retry; true shows the
     * loading dialog over existing rows, as on pull refresh and user events.
     */
    public void loadData(boolean refresh) {
        try {
            if (!refresh) {
                showPlaceholderLoading();
            } else {
                showLoading();
            }
            if (viewModel != null) {
                viewModel.loadRank(anchorId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void createLoadingDialog() {
        try {
            Context context = getContext();
            if (context != null) {
                loadingDialog = new BFDialogLoading(context);
                
                try {
                    final Window window = loadingDialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        if (layoutParams != null) {
                            // Moves the dialog down by 100 dp from its default position.
                            layoutParams.y = DensityUtils.dp(100f);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void observeContributions() {
        viewModel.getContributions().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            @Override
            public void onSuccess(List<AnchorContribution> items) {
                finishLoading();
                // A null or empty list shows the no-data view instead of clearing the adapter.
                if ((items != null) && (items.size() > 0)) {
                    adapter.setNewData(items);
                } else {
                    showEmptyView(getResources().getString(StringIds.no_data));
                }
            }
            
            @Override
            public void onError(int errCode, String msg) {
                finishLoading();
                // Error code 200 is treated as an empty ranking rather than a failure; any other
                // code shows the error view with its retry listener.
                if (errCode == 200) {
                    showEmptyView(getResources().getString(StringIds.no_data));
                } else {
                    showErrorView("");
                }
            }
        });
    }
}
