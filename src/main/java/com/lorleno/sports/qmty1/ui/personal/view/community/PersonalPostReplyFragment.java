/*
 * Shows one zone's posts in a pull-to-refresh list backed by PersonalPostReplyPresenter. The
 * presenter's refreshData and loadMoreData results go to onPostsLoaded and onMorePostsLoaded,
 * which fill or extend the PostReplyAdapter and choose between the list, the empty page and the
 * network error page. initListener needs the presenter set in initData and the adapter built in
 * initView, so it must run after both. Item taps either send a like request, whose replyLive
 * result marks the row liked, or open the block popup. A bus event adds a new post at the top and
 * re-posts the zone's total count, but only when the zone belongs to the signed-in user.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import app.network.AppConfig;

import app.popup.CommunityPostAdminPopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostReplyAdapter;
import com.lorleno.sports.qmty1.ui.personal.vm.community.PersonalPostReplyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.ArouterHelper;

import toast.ToastUtils;

import app.AppContextHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import review.ReviewSwitch;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

/**
 * 个人专区帖子列表
 */
public class PersonalPostReplyFragment extends BaseRefreshFragment {
    /**
     * The same list is handed to the adapter in initView; setNewData later replaces it.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    /**
     * Taken from the "params" argument in initData, or a new ZoneParams when that argument is
     * missing or of another type, so later code calls its getters without a null check.
     */
    private ZoneParams zoneParams;
    private PersonalPostReplyPresenter presenter;
    private PostReplyAdapter adapter;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Built in initView with this fragment as its second argument, and shown by the item child
     * click handler with a CommunityBlockBean built from the tapped post.
     */
    private CommunityPostAdminPopup blockHelper;

    /**
     * Only filters when ReviewSwitch.isOpen() is false. It then drops each CommunityPost whose
     * non-empty circleName contains AppConfig.getHiddenCircleName(); for example, circleName "abc"
     * with hidden name "b" is removed. The list is raw, so elements that are not CommunityPost
     * stay. The Iterator is used because removing through it during the walk avoids
     * ConcurrentModificationException.
     */
    private void removeHiddenPosts(List datas) {
        if (!ReviewSwitch.isOpen()) {
            // Any exception, such as UnsupportedOperationException from a list whose iterator
            // cannot remove, is logged and ends the walk, so the rest of the list stays
            // unfiltered.
            try {
                Iterator iterator = datas.iterator();
                while(iterator.hasNext()) {
                    Object bean = iterator.next();
                    if (bean != null && bean instanceof CommunityPost) {
                        CommunityPost post = (CommunityPost) bean;
                        if (!TextUtils.isEmpty(post.circleName) && post.circleName.contains(AppConfig.getHiddenCircleName())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化展示数据
     */
    private void observeLiveData() {
        // Observing with this as lifecycle owner delivers results only while the fragment is
        // active and stops once it is destroyed.
        presenter.refreshData.observe(this, this::onPostsLoaded);
        presenter.loadMoreData.observe(this, this::onMorePostsLoaded);
    }

    private void setErrorRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onErrorRetry);
    }

    /**
     * Compares the two ids as strings, so it works whatever numeric or string types the two
     * getters return. It is true only when the signed-in user's id matches the zone owner's id.
     */
    private boolean isOwnZone() {
        return String.valueOf(UserManager.getUserId()).equals(String.valueOf(zoneParams.getUserId()));
    }

    private void onPostsLoaded(Resource<List<CommunityPost>> resource) {
        finishRefresh();

        // Posted before the null check, so the listener keyed by the parent hash code gets the
        // presenter's total and this tab's index after every refresh result, including a null one.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), com.lorleno.sports.micro_video.bean.Count.class).post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<CommunityPost> datas = resource.getData();

            // A successful but empty page clears the adapter's previous list.
            if (datas != null && datas.size() > 0) {
                List<CommunityPost> newDatas = resource.getData();
                removeHiddenPosts(newDatas);
                adapter.setNewData(datas);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            // Load more stays on whenever the adapter holds items.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (hasData) {
                return;
            }
        } else {
            // Integer.MIN_VALUE and other failures while connected both clear the list, turn load
            // more off and fall through to the empty page. Only when the device has no connection
            // is the network error page shown instead; load more is left as it was in that case.
            if (resource.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
            } else if (!NetworkUtils.isConnected(AppContextHolder.getContext())) { //无网展示无网页面
                showNetworkError(resource.getMessage());

                return;
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            setLoadMoreEnabled(false);
        }
        // Reached for a successful result that leaves the adapter empty, or for a failure while
        // connected.
        showEmpty(ResourceUtils.getString(StringRes.yu));
    }

    /**
     * A successful non-empty page is filtered and appended. When the adapter already holds a list,
     * the page is added to it in place and the whole list is redrawn. An empty successful page
     * changes nothing. A failure with code Integer.MAX_VALUE marks the footer as having no more
     * data; other failures only stop the loading indicators.
     */
    private void onMorePostsLoaded(Resource<List<CommunityPost>> resource) {
        finishRefresh();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<CommunityPost> datas = resource.getData();
            if (datas != null && datas.size() > 0) {
                List<CommunityPost> newDatas = resource.getData();
                removeHiddenPosts(newDatas);
                if (adapter.getData() == null) {
                    adapter.replaceData(datas);
                } else {
                    adapter.getData().addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (Integer.MAX_VALUE == resource.getCode()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onErrorRetry(View v) {
        presenter.refresh();
    }

    /**
     * Stores zoneParams under "params", the key initData reads back.
     */
    public static PersonalPostReplyFragment newInstance(ZoneParams zoneParams) {
        PersonalPostReplyFragment fragment = new PersonalPostReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", zoneParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops both the refresh and the load more animations, so one call covers whichever gesture
     * started the request. Both result handlers call it first.
     */
    protected void finishRefresh() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        presenter.refresh();
    }

    @Override
    protected void initListener() {
        observeLiveData();
        setErrorRetryListener();
        //点赞/屏蔽
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getItem(position);
                // The instanceof test also rejects a null item.
                if (!(obj instanceof CommunityPost)) {
                    return;
                }
                CommunityPost bean = (CommunityPost) obj;

                // A post whose id parses to 0 shows a toast and stops here, so neither the like
                // branch nor the block branch acts on it.
                if (NumberUtils.parseLong(bean.getId()) == 0) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.t4));
                    return;
                }

                boolean isLike = bean.isLike();

                // The like branch checks in this order: login, network, then a fast-click guard.
                // It sends a request only for a post not yet liked, and the result arrives through
                // replyLive.
                if (view.getId() == IdRes2.m3h) { //点赞
                    if (UserManager.getUser() == null) {
                        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getContext());

                        return;
                    }

                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showRes(StringRes.bi);

                        return;
                    }

                    if (ViewUtils.INSTANCE.isFastClick()) return;
                    if (!isLike) {
                        presenter.loadPostReply(bean, position);
                    }
                } else if (view.getId() == IdRes2.f9) {
                    View anchorView = adapter.getViewByPosition(recyclerView, position, IdRes2.f9);

                    // When no view is returned for the row, the popup is not shown.
                    if (anchorView != null) {
                        CommunityBlockBean blockBean = new CommunityBlockBean();
                        blockBean.setUserId(String.valueOf(bean.getUserId()));
                        blockBean.setNickName(bean.getNickname());
                        // The block bean's post id comes from getReplyId, not getId, converted to
                        // a string.
                        blockBean.setPostId("" + bean.getReplyId());
                        blockHelper.showActionMenu(blockBean, anchorView);
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost postBean) {
                // The new post is handled only in the user's own zone. Its item view type is 2
                // when it has a video URL and 1 otherwise. It is inserted at index 0, and the
                // total is raised by one and re-posted under the same key as in onPostsLoaded. For
                // example, a total of 7 is posted as 8.
                if (postBean != null && isOwnZone()) {
                    if (!TextUtils.isEmpty(postBean.getVideoUrl())) {
                        postBean.setItemViewType(2);
                    } else {
                        postBean.setItemViewType(1);
                    }
                    adapter.getData().add(0, postBean);
                    adapter.notifyDataSetChanged();

                    presenter.setTotalCount(presenter.getTotalCount() + 1);
                    LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), com.lorleno.sports.micro_video.bean.Count.class).post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
                }
            }
        });

        presenter.replyLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                // On success, the post and its position are read from the observer's extra map
                // under "KEY_BEAN" and "KEY_POSITION". If the extra is not a Map, or if either
                // value has the wrong type, nothing happens.
                if (getExtra() instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) getExtra();
                    Object bean = map.get("KEY_BEAN");
                    Object position = map.get("KEY_POSITION");

                    if (bean instanceof CommunityPost
                            && position instanceof Integer) {
                        updateLikeState((CommunityPost) bean, (int) position);
                    }
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public boolean enableLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.xy;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showLoading();
        presenter.refresh();
        // Turns off the adapter's built-in load more; paging is driven by onLoadMore on the
        // refresh layout.
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();

        if (bundle != null) {
            Serializable params = bundle.getSerializable("params");
            if (params != null && params instanceof ZoneParams) {
                zoneParams = (ZoneParams) params;
            }
        }
        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }
        // The presenter gets zoneParams before any refresh is requested.
        presenter = getViewModel(PersonalPostReplyPresenter.class);
        presenter.setParams(zoneParams);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.mm);
        recyclerView = (RecyclerView) findView(IdRes2.ps);
        placeholderView = (PlaceholderView) findView(IdRes2.mf);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshLayout();
        // The adapter starts out wrapping the posts field.
        adapter = new PostReplyAdapter(posts, getActivity());
        recyclerView.setAdapter(adapter);

        // The placeholder background is set here; both the empty page and the network error page
        // are shown in this view.
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));

        blockHelper = new CommunityPostAdminPopup(getActivity(), this);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Marks the post liked and raises its count by one, for example from 4 to 5, then redraws only
     * that row. The position is the one captured when the item was tapped.
     */
    public void updateLikeState(CommunityPost bean, int position) {
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(position);
    }
}
