/*
 * Shows a page of followed users with fan counts, loaded through AttentionVM for the list type and
 * user id from the arguments, and lets the viewer follow or unfollow a row. The initial load and
 * retry set the target and call refresh. Pull and load-more results arrive through two LiveData
 * observers, which fill the adapter and choose between content, empty and error. A successful
 * toggle flips the row, moves its fan count by one and posts a FollowState event tagged with this
 * fragment's hash code. The FollowState observer makes the same change for events that come from
 * other pages.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.adapter.AttentionListAdapter;
import com.lorleno.sports.user.data.AttentionItemData;
import com.lorleno.sports.user.ui.login.InGalActivity;
import com.lorleno.sports.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.DebouncedClickListener;

import app.common.HapticFeedback;

import callback.HttpCallback;

import toast.ToastUtils;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表细节页
 */
public class AttentionListFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    // 列表类型
    private int listType;

    // 用户ID
    private String userId;

    /**
     * Set in initViewModel; every load path, observer binding and toggle dereferences it, so
     * initViewModel must run first.
     */
    private AttentionVM viewModel;
    /**
     * Its getData() list is shared by the observers and click handlers; every position they
     * receive indexes into it.
     */
    private AttentionListAdapter adapter = new AttentionListAdapter(new ArrayList<>());

    /**
     * The keys written here are the ones parseArguments reads back.
     */
    public static AttentionListFragment newInstance(int listType, String userId) {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 请求关注/取关
     */
    private void requestFollow(boolean isAttention, AttentionItemData attentionItem, int position) {
        // Both callbacks hide the dialog, so the loading state ends on either outcome.
        showLoadingDialog();
        // isAttention is the row's state before the click: true unfollows, false follows.
        viewModel.toggleAttention(attentionItem.getUserId(), isAttention, new HttpCallback(this) {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                List<AttentionItemData> list = adapter.getData();
                // A refresh may have cleared or replaced the list during the request. The
                // click-time position is dropped if it no longer holds the clicked item.
                if (list.isEmpty() || position >= list.size() || list.get(position) != attentionItem) {
                    return;
                }
                AttentionItemData bean = (AttentionItemData) list.get(position);
                bean.setIsAttention(!isAttention);

                // The fan count is stored as a string, parsed here and written back as a string.
                int fansCount = NumberUtils.toInt(bean.getFansCount());
                int tipId;
                // 粉丝数-1
                if (isAttention) {
                    // Unfollowing lowers the count with a floor of 0, e.g. "0" stays "0" and "12"
                    // becomes "11"; following adds one, e.g. "12" becomes "13".
                    --fansCount;
                    if (fansCount < 0) {
                        fansCount = 0;
                    }
                    bean.setFansCount("" + fansCount);
                    tipId = StringRes.rjs;
                    // 粉丝数+1
                } else {
                    ++fansCount;
                    bean.setFansCount(String.valueOf(fansCount));
                    tipId = StringRes.rj6;
                }
                String string = ResourceUtils.getString(tipId);
                ToastUtils.show(string);
                // Rebinds only this row, so the new state and the new count appear together.
                adapter.notifyItemChanged(position);
                // The hash-code tag lets this page's own FollowState observer ignore the event
                // while other pages apply it.
                FollowState.postFollowChangeEvent(!isAttention, "" + attentionItem.getUserId(), AttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure neither the state nor the fan count changes.
                hideLoadingDialog();

                ToastUtils.show(ResourceUtils.getString(isAttention ?
                        StringRes.rjp : StringRes.rja));
            }
        });
    }

    /**
     * Clears the backing list and notifies the adapter; the refresh result observer replaces
     * the data and notifies.
     */
    private void clearAdapterData() {
        // Returns early on an empty list to avoid a pointless rebind.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AttentionItemData item = null;
        // The lookup is wrapped so that an out-of-range position or another row type leaves item
        // null and the click is dropped.
        try {
            item = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception e) {
        }

        if (item == null) {
            return;
        }

        // Logged-out users go to the login screen instead of toggling.
        if (!UserManager.isLoggedIn()) {
            startActivity(new Intent(getContext(), InGalActivity.class));
            return;
        }

        // 关注/取消关注
        if (view.getId() == IdRes2.z4) {
            // Reached only for the child view with id z4.
            HapticFeedback.INSTANCE.vibrate();
            onAttentionClick(item, position);
        }
    }

    private void onAttentionClick(AttentionItemData item, int position) {
        // The self check applies only when following; unfollowing passes straight to
        // requestFollow.
        boolean isAttention = item.isIsAttention();
        //关注
        //是否是自己
        if (!isAttention) {
            // Compares the row's user id string with the logged-in id converted by String.valueOf,
            // e.g. "42" matches 42.
            if (item.getUserId().equals(String.valueOf(UserManager.getUserId()))) {
                String string = ResourceUtils.getString(StringRes.rjt);
                ToastUtils.show(string);
                return;
            }
        }
        requestFollow(isAttention, item, position);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    @Override
    protected void refreshData() {
        // Clearing first hides stale rows during the request; requestFollow's position check drops
        // toggles that finish after the list changed.
        clearAdapterData();
        viewModel.refresh();

        // Re-enabled here; the refresh observer disables it again for an empty or failed page.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void bindObservers() {
        // 下拉刷新结果订阅
        viewModel.refreshData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> result) {
                // A result that arrives while the host activity is finishing is ignored before any
                // view is touched.
                if (getActivity().isFinishing()) {
                    return;
                }
                // Spinners stop before the null check, so a null result still ends the animation.
                showContent();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().finishLoadMore();
                if (result == null) {
                    return;
                }

                // 成功请求
                if (result.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    // An empty first page (size 0) disables load-more and shows the empty
                    // placeholder.
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    // 刷新是否有数据
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showEmpty(ResourceUtils.getString(StringRes.rz8));
                    }
                } else {
                    // The rows are replaced by an empty list so none stay clickable behind the
                    // error or empty view.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A message equal to the empty-page string is shown as empty; anything else
                    // shows the error page with retry.
                    if (result.getMessage().equals(ResourceUtils.getString(StringRes.rz8))) {
                        showEmpty(result.getMessage());
                    } else {
                        showError(result.getMessage());
                    }
                }
            }
        });

        // 加载更多结果订阅
        viewModel.loadMoreData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> result) {
                showContent();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().finishLoadMore();
                if (result == null) {
                    return;
                }

                // 成功请求
                if (result.isSuccess()) {
                    // A null list is replaced; otherwise the page is appended and the whole list
                    // rebound.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        // 将数据添加进适配器
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only Integer.MAX_VALUE marks the end of the data; other failures only stop
                    // the spinner.
                    if (result.getCode() == Integer.MAX_VALUE) {
                        // 加载更多无数据
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData attentionItemData = null;
                // Wrapped like onItemChildClick, so a bad position yields null and the click is
                // ignored.
                try {
                    attentionItemData = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception e) {
                }
                if (null == attentionItemData) return;
                if (!TextUtils.isEmpty(attentionItemData.getAnchorId())) {
                    "1".equals(attentionItemData.getLiveStatus());
                } else {
                    // Only a row whose anchor id is null or empty shows this toast.
                    String string = ResourceUtils.getString(StringRes.rzm);
                    showToast(string);
                }
            }
        });

        // 独立RecyclerView设置点击事件回调
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // 加载失败重试
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Repeats loadData: the target is set again, then refresh.
                showLoading();
                viewModel.setAttentionTarget(listType, userId);
                viewModel.refresh();
            }
        });

        //监听关注状态回调
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {

            @Override
            public void onChanged(FollowState followInfo) {
                // Skips events this fragment posted, since requestFollow already changed the row
                // and its count.
                if (null == followInfo || followInfo.getPageHashCode() == AttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> list = adapter.getData();
                String userId = followInfo.getUserId();
                if (TextUtils.isEmpty(userId) || null == list || list.isEmpty()) {
                    return;
                }

                // Stops at the first matching row whose state differs; rows already in the posted
                // state are passed over.
                for (int i = 0; i < list.size(); i++) {
                    AttentionItemData bean = (AttentionItemData) list.get(i);
                    if (null == bean || !userId.equals("" + bean.getUserId())) {
                        continue;
                    }
                    if (bean.isIsAttention() == followInfo.isFollow()) {
                        continue;
                    }
                    // Mirrors requestFollow: an unfollow event lowers the count with a floor of 0
                    // and a follow event adds one, so both pages show the same number.
                    int fansCount = NumberUtils.toInt(bean.getFansCount());
                    if (!followInfo.isFollow()) {// 粉丝数-1
                        --fansCount;
                        if (fansCount < 0) {
                            fansCount = 0;
                        }
                        bean.setFansCount("" + fansCount);
                    } else {// 粉丝数+1
                        ++fansCount;
                        bean.setFansCount(String.valueOf(fansCount));
                    }
                    bean.setIsAttention(followInfo.isFollow());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        });
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            // listType defaults to 1 when it is missing; userId may stay null.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.rot;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.setAttentionTarget(listType, userId);
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AttentionVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.mf);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.b2j);
        recyclerView = (RecyclerView) findView(IdRes2.b2h);
        initRefreshLayout();
        enableRefresh(true);
        // Load-more stays off until the refresh observer receives a non-empty page.
        enableLoadMore(false);

        recyclerView.setAdapter(adapter);
    }

}
