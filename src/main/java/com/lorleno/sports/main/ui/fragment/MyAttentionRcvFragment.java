/*
 * Lists the anchors the logged-in user follows and lets each row be followed or unfollowed.
 * loadData asks MyAnchorListVM for the list, and its observer either fills the adapter or shows an
 * empty or error state. A follow-button tap stores the row in selectedEntity and calls follow or
 * unfollow. When getMessage reports success, that row's follow flag and fan count are flipped
 * locally and a FollowState event is posted with this fragment's hashCode. Events from elsewhere
 * are applied to the matching row by user id.
 */
package com.lorleno.sports.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AttentionEntity;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseRcvFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.ui.adapter.LiveFocusAdapter;
import com.lorleno.sports.main.vm.MyAnchorListVM;

import app.common.HapticFeedback;

import app.core.prefs.NetworkUtils;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import app.res.StringRes;

/**
 * 我的关注
 */
public class MyAttentionRcvFragment extends BaseRcvFragment {
    private MyAnchorListVM viewModel;

    /**
     * Assigned with an empty list at construction, so getAdapter can hand it to the base class
     * before any data arrives.
     */
    private LiveFocusAdapter adapter = new LiveFocusAdapter(new ArrayList<>());
    /**
     * Holds the row last tapped for follow or unfollow; the next getMessage success flips this
     * row, and the field is not cleared afterwards.
     */
    private AttentionEntity selectedEntity;

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onError(int errorCode, String message) {
                stopRefreshing();
                // The error page shows only for a code other than 200 with no network available. A
                // 200 code, or any available network, shows the empty-attention text instead.
                if (errorCode == 200 || NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    showEmpty(getString(StringRes.empty_attention));
                } else {
                    showError(message);
                }
            }

            @Override
            public void onSuccess(List<AttentionEntity> data) {
                stopRefreshing();
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    showEmpty(getString(StringRes.empty_attention));
                }
            }
        });

        viewModel.getMessage().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String message) {
                hideLoadingDialog();
                showMessage(message);
            }

            @Override
            public void onSuccess(String data) {
                showMessage(data);
                try {
                    hideLoadingDialog();
                    List<AttentionEntity> rows = adapter.getData();
                    // The flip applies only while the tapped row is still in the adapter data. For
                    // example, following a row with fans count "12" gives "13", and unfollowing it
                    // gives "11".
                    if (selectedEntity != null) {
                        if (rows.contains(selectedEntity)) {
                            selectedEntity.setFollow(!selectedEntity.isFollow());
                            boolean followed = selectedEntity.isFollow();
                            long fansCount = NumberUtils.parseLong(selectedEntity.getFansCount());
                            if (followed) {
                                fansCount++;
                            } else {
                                fansCount--;
                            }
                            selectedEntity.setFansCount(String.valueOf(fansCount));
                            adapter.notifyDataSetChanged();
                            // The third argument is this fragment's hashCode, the value that the
                            // listener below compares with followState.hashCode() to skip events.
                            FollowState.postFollowChangeEvent((selectedEntity.isFollow()), selectedEntity.getUserId(), MyAttentionRcvFragment.this.hashCode());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }

                // Skips events whose hashCode() equals this fragment's. It then finds the first
                // row with the same non-empty user id and acts only if that row's follow flag
                // differs: it copies the flag, moves the fan count by one as onSuccess does,
                // refreshes the list and stops.
                if (adapter != null && MyAttentionRcvFragment.this.hashCode() != followState.hashCode()) {
                    List<AttentionEntity> rows = adapter.getData();
                    if (rows != null && rows.size() > 0) {
                        for (AttentionEntity attentionEntity : rows) {
                            if (attentionEntity != null) {
                                String uid = attentionEntity.getUserId();
                                if (!TextUtils.isEmpty(uid) && uid.equals(followState.getUserId())) {
                                    if (followState.isFollow() != attentionEntity.isFollow()) {
                                        attentionEntity.setFollow(followState.isFollow());

                                        boolean followed = attentionEntity.isFollow();
                                        long fansCount = NumberUtils.parseLong(attentionEntity.getFansCount());
                                        if (followed) {
                                            fansCount++;
                                        } else {
                                            fansCount--;
                                        }
                                        attentionEntity.setFansCount(String.valueOf(fansCount));

                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveFocusAdapter focusAdapter = (LiveFocusAdapter) adapter;
        List<AttentionEntity> rows = focusAdapter.getData();
        if (rows.size() > 0) {
            AttentionEntity item = rows.get(position);
            if (item != null) {
                boolean isLiving = "1".equals(item.getIsLive()); // 是否在直播
            }
        }
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void loadData() {
        // With no logged-in user no request is made; the page loading is hidden and a login prompt
        // is shown as the empty state.
        UserInfo uInfo = UserManager.getUserInfo();
        if (uInfo != null) {
            Long uid = uInfo.getUid();
            viewModel.loadAnchorList(uid);
        } else {
            hidePageLoading();
            showEmpty("想知道关注的主播，请先登录");
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            AttentionEntity item = (AttentionEntity) adapter.getData().get(position);

            // Only the follow_layout child acts: a followed row calls unfollow and an unfollowed
            // row calls follow, both with the current user's uid. With no user the method returns
            // before selectedEntity is set. Any exception, such as a failed cast or a bad
            // position, is printed.
            if (view.getId() == IdRes2.follow_layout) {
                HapticFeedback.INSTANCE.vibrate();
                if (item.isFollow()) {
                    //  取消关注
                    UserInfo uInfo = UserManager.getUserInfo();
                    if (null == uInfo) {
                        return;
                    }
                    dismissLoading();
                    viewModel.unfollow(uInfo.getUid(), item.getUserId());

                } else {
                    //  关注
                    UserInfo uInfo = UserManager.getUserInfo();
                    if (null == uInfo) {
                        return;
                    }
                    dismissLoading();
                    viewModel.follow(uInfo.getUid(), item.getUserId());
                }

                // Set after the request call, so the getMessage success handler flips this row.
                selectedEntity = item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MyAnchorListVM.class);
    }
}
