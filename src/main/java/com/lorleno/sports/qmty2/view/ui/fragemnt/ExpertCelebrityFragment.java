/*
 * Shows one expert ranking list, chosen by the tabIndex argument, with a period tab,
 * pull-to-refresh, paging and follow toggles. parseArguments maps the argument to a rank type.
 * onLazyLoad and each tab tap call reload, which sends the type and period to the view model and
 * requests the first page and the ranking rule. Three LiveData observers on the view model fill or
 * extend the adapter list, drive the refresh footer and placeholder, and store the rule for the
 * tip dialog. Follow taps go through toggleAttention, whose result is broadcast as a FollowState
 * event that this fragment also observes to keep follow flags in step.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HapticFeedback;
import app.skin.SkinManager;
import app.util.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty2.model.entity.MaterialRankRule;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.model.vm.ExpertCelebrityVM;
import com.lorleno.sports.qmty2.view.ui.adapter.ExpertCelebrityAdapter;
import com.lorleno.sports.qmty2.view.widget.MaterialTabLayout;
import com.lorleno.sports.qmty2.view.widget.RankingRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ResultCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import toast.ToastUtils;

import res.R;

import resource.Resource;

public class ExpertCelebrityFragment extends BaseRefreshFragment {
    private MaterialTabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Rank and period are sent to the view model only by reload. parseArguments overwrites
     * rankType, and the tab click handler overwrites period.
     */
    private String rankType = "RESPONSE";
    private String period = "WEEK";
    private ExpertCelebrityVM viewModel;
    /**
     * Created with the field, so it exists before initViews and is never null. The observers and
     * click handlers all read and change its backing list directly.
     */
    private ExpertCelebrityAdapter adapter = new ExpertCelebrityAdapter(new ArrayList<>());
    /**
     * Read from the arguments in parseArguments, defaulting to 1, and passed to the adapter as its
     * rate type in initViews.
     */
    private int tabIndex = 1;
    private PlaceholderView placeholderView;
    /**
     * Null until the first successful rule load; the tip dialog is shown with whatever is held at
     * tap time.
     */
    private MaterialRankRule rankRule;
    /**
     * Skips the redraw when the list is already empty.
     */
    private void clearData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares against the logged-in uid as a string, so "123" matches uid 123. An empty id gives
     * false, and with no user info the uid stays "" and matches nothing non-empty.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        UserInfo userInfo = UserManager.getUserInfo();
        String uid = "";
        if (userInfo != null && userInfo.getUid() != null) {
            uid += userInfo.getUid();
        }
        return userId.equals(uid);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void bindRefreshListeners() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(getRefreshHeader());//设置Header
            getRefreshLayout().setRefreshFooter(getRefreshFooter());
            // Paging stays off until a pull-to-refresh or a non-empty first page turns it on.
            setLoadMoreEnabled(false);//启用或禁止列表加载更多事件
            setRefreshEnabled(true);//启用或禁止列表下拉刷新事件
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    refresh();
                }
            });//启动刷新加载监听
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    loadMore();
                }
            });//启动加载更多监听
        }
    }

    @Override
    protected void loadMore() {
        // Results arrive through the nextPageData observer, which appends them to the current
        // list.
        viewModel.loadNextPage();
    }

    @Override
    protected void refresh() {
        // Empties the list and notifies the adapter. The first-page observer clears it again
        // and redraws.
        clearData();
        // Uses the rank params last set in reload; refresh itself does not resend them.
        viewModel.loadFirstPage();
        refreshLayout.setEnableLoadMore(true);
    }

    protected void reload() {
        showLoading();
        // The params are set before the page request so that the first page uses the newly chosen
        // period.
        viewModel.setRankParams(rankType, period);
        clearData();
        viewModel.loadFirstPage();
        viewModel.loadRankRule("2");
    }

    @Override
    protected void bindListeners() {
        tabLayout.setTabClickListener(new MaterialTabLayout.OnTabClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                HapticFeedback.INSTANCE.vibrate();
                // Only index 66 selects the TEN period; every other index falls back to WEEK, and
                // then the list and rule reload.
                switch (index) {
                    case 4:
                    default:
                        period = "WEEK";
                        break;
                    case 66:
                        period = "TEN";
                        break;
                }
                reload();
            }
        });
        tabLayout.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingRuleDialog rankRuleDialog = new RankingRuleDialog(context);
                rankRuleDialog.showRules(rankRule);
            }
        });
        // Replaces the whole list. A non-empty success enables paging and returns. An empty
        // success or any failure falls through to the empty placeholder with paging off.
        viewModel.firstPageData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> resource) {
                // Both finish calls run for every result, including null, so neither the header
                // nor the footer is left spinning.
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (resource == null) return;
                if (resource.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(resource.getData());
                    // For example, 20 rows enable load-more and return, while 0 rows disable it
                    // and show the empty tip.
                    boolean hasMore = (adapter.getData() != null && adapter.getData().size() > 0);
                    getRefreshLayout().setEnableLoadMore(hasMore);
                    if (hasMore) return;

                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }
                String errorTip = ResourceUtils.getString(R.string.empty_data);
                showEmpty(errorTip);
            }
        });
        // Appends to the current list. On failure, only a code equal to Integer.MAX_VALUE ends
        // paging with the no-more-data footer; other failures leave the list and footer as they
        // are.
        viewModel.nextPageData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> resource) {
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(resource.getData());
                    } else {
                        adapter.getData().addAll(resource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // One listener serves every row, so the one-second throttle covers follow taps across
            // the whole list: a tap accepted at 5000 ms blocks every further follow tap until 6000
            // ms.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from looking up the row or opening a screen is printed, and the
                // tap is dropped.
                try {
                    ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (bean == null) return;
                    if (view.getId() == res.IdRes2.iv_head) {
                        LoginHelper.openUserHome(getActivity(), bean.userId + "", 3);
                    } else if (view.getId() == res.IdRes2.follow_layout) {
                        HapticFeedback.INSTANCE.vibrate();
                        // Logged-out users are sent to login instead, and their taps do not start
                        // the throttle window.
                        if (UserManager.isLogin()) {
                            if ((System.currentTimeMillis() - lastClickTime) < 1000) return;
                            lastClickTime = System.currentTimeMillis();
                            toggleAttention(bean, position);
                        } else {
                            LoginHelper.startLogin(getActivity());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (bean == null) return;
                LoginHelper.openUserHome(getActivity(), bean.userId + "", 3);
            }
        });
        // 注册关注/取关结果监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState event) {
                // Sets the flag on every row for that user, including duplicates, and redraws
                // once, only if at least one flag actually changed.
                if (event == null || TextUtils.isEmpty(event.getUserId()) || adapter == null) {
                    return;
                }
                List<ProphecyListBean.RankingBean> data = adapter.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                boolean hasUpdate = false;
                for (ProphecyListBean.RankingBean item : data) {
                    if (item != null && event.getUserId().equals(item.getUserId())) {
                        boolean isFollow = event.isFollow();
                        if (item.isAttention != isFollow) {
                            item.setAttention(isFollow);
                            hasUpdate = true;
                        }
                    }
                }
                if (hasUpdate) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A failed load keeps the previous rule, and so does a success with no data. The tip shows
        // whenever some rule is held.
        viewModel.rankRuleData.observe(this, new Observer<Resource<MaterialRankRule>>() {
            @Override
            public void onChanged(Resource<MaterialRankRule> resource) {
                if (resource == null || !resource.isSuccess()) return;
                MaterialRankRule rule = resource.getData();
                if (rule != null) {
                    rankRule = rule;
                }
                tabLayout.setTipVisible(rankRule != null);
            }
        });
    }

    /**
     * Parses the row's user id to an int; an empty or non-numeric id leaves it at 0. Your own id
     * is refused with a toast before any request is made.
     */
    private void toggleAttention(ProphecyListBean.RankingBean data, int position) {
        int userId = 0;
        try {
            userId = !TextUtils.isEmpty(data.userId) ? Integer.parseInt(data.userId) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean currentAttention = data.isAttention;
        if (isSelf(userId + "")) {
            String errorMessage = ResourceUtils.getString(R.string.cannot_follow_self);
            ToastUtils.show(errorMessage);
            return;
        }
        // Passes the current flag to the view model. The row and the toast change only from the
        // result, not before the request completes.
        viewModel.changeAttention(userId, currentAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                if (attentionResult != null) {
                    List<ProphecyListBean.RankingBean> list = adapter.getData();
                    // The list may have been replaced by a refresh while the request was pending,
                    // so the row is found by the tapped bean. A bean no longer listed ends here
                    // silently, without a toast.
                    int index = list.indexOf(data);
                    if (index < 0) return;
                    ProphecyListBean.RankingBean rankingBean = list.get(index);
                    // Takes the server's flag rather than inverting the old one.
                    rankingBean.isAttention = attentionResult.isIsAttention();
                    adapter.notifyItemChanged(index);
                    String msg = ResourceUtils.getString(attentionResult.isIsAttention() ? R.string.follow_success : R.string.unfollow_success);
                    ToastUtils.show(msg);

                    // 关注/取关成功，发送结果通知所有列表更新用户中心等其他地方关注信息
                    FollowState.postFollowChangeEvent(rankingBean.isAttention, data.userId + "");

                }
            }

            @Override
            public void onFailed(int statusCode, String failureMessage) {
                String errorMessage = ResourceUtils.getString(R.string.operation_failed);
                // The server message is preferred; the generic text is used only when it is empty.
                ToastUtils.show(TextUtils.isEmpty(failureMessage) ? errorMessage : failureMessage);
            }
        });
    }

    @Override
    protected void parseArguments() {
        if (getArguments() != null) {
            // Missing arguments or a missing key keep tabIndex at 1.
            tabIndex = getArguments().getInt("tabIndex", 1);
        }
        // 1 maps to WIN, 3 to STREAK, and 2 or any other value to RESPONSE.
        switch (tabIndex) {
            case 1:
                rankType = "WIN";
                break;
            case 2:
            default:
                rankType = "RESPONSE";
                break;
            case 3:
                rankType = "STREAK";
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_celebrity;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onLazyLoad() {
        // Loading starts here rather than when the views are created.
        reload();
    }

    @Override
    public void initViewModel() {
        viewModel = createViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    protected void initViews() {
        tabLayout = findView(R.id.tab_layout);
        refreshLayout = findView(R.id.refresh_layout);
        // Load-more is enabled here but turned off again by bindRefreshListeners on the next
        // lines.
        setRefreshLayoutEnabled(true);
        setLoadMoreEnabled(true);
        bindRefreshListeners();
        recyclerView = findView(R.id.recycler_view);
        // The adapter gets whatever tabIndex holds at this point, which is 1 unless parseArguments
        // has already changed it.
        adapter.setRateType(tabIndex);
        recyclerView.setAdapter(adapter);
        placeholderView = findView(R.id.placeholder_view);
        // Non-default skins get a fixed light background on the placeholder.
        if (!SkinManager.getInstance().isDefaultSkin()) {
            placeholderView.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }
    }

    /**
     * The type is stored under the tabIndex key that parseArguments reads.
     */
    public static ExpertCelebrityFragment newInstance(int type) {
        ExpertCelebrityFragment fragment = new ExpertCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
