/*
 * Shows a ranking list with pull-to-refresh and load-more, backed by ExpertCelebrityVM, which
 * initViewModel must set before loadData or initObservers call into it. A reload sets the rank
 * parameters, empties the list and requests a refresh. The view model answers through rankingData,
 * whose observer replaces the list, and moreRankingData, whose observer appends a page. Follow
 * taps pass a login check and a one-second throttle before going to the view model, and every
 * follow change posted through FollowState, this screen's own included, updates matching rows.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.model.vm.ExpertCelebrityVM;
import com.lorleno.sports.qmty2.view.ui.adapter.CelebrityAdapter;
import com.lorleno.sports.qmty2.view.widget.MaterialTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ResultCallback;

import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import app.common.HapticFeedback;

import toast.ToastUtils;

public class CelebrityFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private ExpertCelebrityVM viewModel;
    private MaterialTabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Sent as the second rank parameter on every reload; nothing here changes it after this
     * initial value.
     */
    private String rankType = "WEEK";
    /**
     * Created with the fragment, so listeners can be attached to it whether or not initView has
     * already put it on the RecyclerView.
     */
    private CelebrityAdapter adapter = new CelebrityAdapter(new ArrayList<>());

    /**
     * The arguments bundle is empty; nothing here reads from it.
     */
    public static CelebrityFragment newInstance() {
        Bundle args = new Bundle();
        CelebrityFragment fragment = new CelebrityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Returns early while refreshLayout is still null, that is, before initView assigns it. Pull
     * and load-more gestures are routed to onRefreshData and onLoadMoreData.
     */
    @Override
    protected void initRefreshLayout() {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().setEnableRefresh(isEnableRefresh());
        getRefreshLayout().setEnableLoadMore(isEnableLoadMore());
        setEnableLoadMore(false);
        setEnableAutoLoadMore(true);
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                CelebrityFragment.this.onRefreshData();
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                CelebrityFragment.this.onLoadMoreData();
            }
        });
    }

    @Override
    protected void onLoadMoreData() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // The list is emptied and redrawn; the refresh observer then replaces the data.
        clearData();
        viewModel.refresh();
        // Load-more is switched back on because an earlier empty or failed result turned it off;
        // the rankingData observer turns it off again if the new list is empty.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initObservers() {
        // Handles a full refresh. Loading is hidden and both indicators are finished before the
        // null check, so a null resource still stops the spinners but leaves the list and the
        // placeholder unchanged.
        viewModel.rankingData.observe(this, new Observer<resource.Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(resource.Resource<List<ProphecyListBean.RankingBean>> createOrderResultResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (createOrderResultResource == null) {
                    return;
                }
                if (createOrderResultResource.isSuccess()) {
                    // The old rows are cleared and redrawn before the new list is installed;
                    // load-more stays on only when the new list has at least one row.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(createOrderResultResource.getData());
                    boolean isNotEmpty = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(isNotEmpty);
                    // A non-empty result returns here; an empty success and any failure both fall
                    // through to the no-data placeholder, a failure only after the list has been
                    // replaced with an empty one.
                    if (isNotEmpty) {
                        return;
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            }
        });


        // Handles a load-more page: on success its rows are appended to the existing list and the
        // whole list is redrawn.
        viewModel.moreRankingData.observe(this, new Observer<resource.Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(resource.Resource<List<ProphecyListBean.RankingBean>> createOrderResultResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (createOrderResultResource == null) {
                    return;
                }
                if (createOrderResultResource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(createOrderResultResource.getData());
                    } else {
                        adapter.getData().addAll(createOrderResultResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure whose code equals Integer.MAX_VALUE marks the footer as having no
                    // more data; any other failure only ends the load, so the user can try again.
                    if (createOrderResultResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // One listener instance serves every row, so lastClickTime throttles follow taps across
        // the whole list, not per row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private long lastClickTime;
            @Override
            public void onItemChildClick(BaseQuickAdapter adacpter, View view, int position) {
                // An exception from the lookup or the handlers, such as a stale position past the
                // end of the data, is printed and the tap is ignored.
                try {
                    ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adacpter.getData().get(position);
                    if (bean==null)return;
                    int id = view.getId();
                    if (id == IdRes2.head_image) {//头像
                        LoginHelper.openUserPage(getActivity(), "" + bean.userId, 3);
                    } else if(id == IdRes2.follow_layout){//关注
                        // The vibration fires on every follow tap, including taps that are then
                        // throttled or sent to login. A tap within 1000 ms of the last accepted
                        // one is dropped: taps at 0 ms and 600 ms make one request, and a third at
                        // 1200 ms makes another.
                        HapticFeedback.INSTANCE.vibrate();
                        if (UserManager.isLogin()) {
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            toggleFollow(bean, position);
                        } else {
                            LoginHelper.toLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A tap anywhere else on the row opens the same user page as the avatar.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adacpter, View view, int position) {
                ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adacpter.getData().get(position);
                if (bean==null)return;
                LoginHelper.openUserPage(getActivity(), "" + bean.userId, 3);
            }
        });

        // Keeps follow state in step with changes posted anywhere, toggleFollow included. Every
        // row whose userId matches and whose state differs is updated, then the list is redrawn
        // once; when nothing differs, as for the row toggleFollow has already updated, no redraw
        // happens.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState==null|| TextUtils.isEmpty(followState.getUserId())||adapter==null)return;
                List<ProphecyListBean.RankingBean> dataSet = adapter.getData();
                if (dataSet==null|| dataSet.isEmpty())return;
                boolean isNeedRefresh = false;
                for (ProphecyListBean.RankingBean bean : dataSet) {
                    if(bean==null)continue;
                    if(followState.getUserId().equals(bean.getUserId())&& bean.isAttention!=followState.isFollow()){
                        bean.setAttention(followState.isFollow());
                        isNeedRefresh = true;
                    }
                }
                if(isNeedRefresh){
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_celebrity;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        reloadData();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected void initView() {
        tabLayout = (MaterialTabLayout) findView(IdRes2.tab_layout);

        tabLayout.setVisibility(View.GONE);

        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        setEnableRefresh(true);
        setEnableLoadMore(true);
        initRefreshLayout();

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        recyclerView.setAdapter(adapter);

        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        // Under a non-default skin the placeholder gets an explicit background colour.
        if (!SkinManager.getInstance().isDefaultSkin()) {
            placeholderView.setBackgroundColor(getResources().getColor(ColorRes.color_F3F3F3));
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Clears and redraws only when there are rows, so an already empty list causes no redraw.
     */
    private void clearData(){
        if(adapter!=null&& adapter.getData()!=null&&adapter.getData().size()>0){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * showLoading comes first so the loading state covers the request, and the rank parameters are
     * set before refresh so the request uses them.
     */
    protected void reloadData(){
        showLoading();
        viewModel.setRankParams("",rankType);
        clearData();
        viewModel.refresh();
    }

    /**
     * Compares the given id with the logged-in user's uid as strings; an empty id yields false,
     * and with no user info uid stays empty, so a non-empty id yields false too.
     */
    private boolean isSelf(String userId) {
        if(TextUtils.isEmpty(userId))return false;
        UserInfo userInfo = UserManager.getUserInfo();
        String uid = "";
        if(userInfo!=null&&userInfo.getUid()!=null)uid = ""+userInfo.getUid();
        return userId.equals(uid);
    }

    /**
     * userId is parsed to an int, and an empty or unparseable id leaves 0; the self check uses the
     * parsed value, so "0123" is compared as "123". The request carries the row's current
     * isAttention, and the row changes only after a non-null success result.
     */
    private void toggleFollow(ProphecyListBean.RankingBean item,int position) {
        int expertId = 0;
        if (!TextUtils.isEmpty(item.userId)) {
            try {
                expertId = Integer.parseInt(item.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(isSelf(""+expertId)){
            ToastUtils.show(ResourceUtils.getString(StringRes.cannot_follow_self));
            return;
        }
        viewModel.toggleAttention(expertId, item.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> beans = adapter.getData();
                    // The row is found by the tapped bean itself, so a refreshed or reordered
                    // list never has another user's row changed.
                    int index = beans.indexOf(item);
                    if (index >= 0) {
                        ProphecyListBean.RankingBean indexItem = beans.get(index);
                        indexItem.isAttention = result.isIsAttention();
                        adapter.notifyItemChanged(index);
                        // The toast follows the state in the returned result, not the state before
                        // the tap, and the new state is then broadcast through FollowState.
                        ToastUtils.show(ResourceUtils.getString(result.isIsAttention() ? StringRes.follow_success : StringRes.unfollow_success));

                        FollowState.postFollowChangeEvent(indexItem.isAttention,""+item.userId);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The failure message is shown as is, with the generic request-failed text when it
                // is empty.
                ToastUtils.show(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.request_failed) : message);
            }
        });
    }

}
