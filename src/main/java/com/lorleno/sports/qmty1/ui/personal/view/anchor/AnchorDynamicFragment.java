/*
 * Shows one user's posts in a paged pull-to-refresh list and keeps that list in step with events
 * posted on LiveEventBus. initParams reads an AnchorZoneParams from the arguments and hands it to
 * AnchorDynamicPresenter. Refresh and load-more results come back on the presenter's refreshData
 * and loadMoreData LiveData, which replace or extend the adapter's list. Bus observers insert new
 * posts at the top, bump like and comment counts, drop deleted posts and redraw rows when the user
 * logs in or out. initViews uses videoPlayHelper and initListeners uses presenter and adapter, so
 * initParams must run first, then initViews, then initListeners.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

import feed.PostActionHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.EventData;
import com.lorleno.sports.qmty1.ui.community.adapter.AnchorDynamicPostAdapter;
import com.lorleno.sports.qmty1.ui.community.bean.CommunityPlayInfo;
import com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.vm.anchor.AnchorDynamicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import router.ArouterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import share.ShareInfo;

import app.community.CommunityApi;

import helper.VideoAutoPlayHelper;

/**
 * Extended by AnchorDynamicLIveFragment, which overrides the protected load, hook and video-action
 * methods declared here.
 */
public class AnchorDynamicFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    protected ImageView backToTopView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Filled in initParams from the "params" argument; a default instance replaces a missing or
     * wrong-typed value.
     */
    protected AnchorZoneParams params;
    protected AnchorDynamicPostAdapter adapter;
    /**
     * Package-private so that ChoiceConfirmListener can call deletePost on it.
     */
    AnchorDynamicPresenter presenter;
    /**
     * Read from the "isHomePageJump" argument. createArguments never sets it, so it is false
     * unless a caller adds it. When true, the floating button stays hidden and the scroll listener
     * leaves it alone.
     */
    private boolean isHomePageJump;
    /**
     * Stores params under "params", the same key that initParams reads back.
     */
    protected static Bundle createArguments(AnchorZoneParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    /**
     * Picks the "self" empty text only when the logged-in uid, turned into a string, equals
     * params.getUserId(). For example uid 42 becomes "42", which matches "42". A logged-out user
     * or a null uid gets the "other" text.
     */
    private String getEmptyTip() {
        String result;
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            if (userId != null && ((userId + "").equals(params.getUserId()))) {
                result = ResourceUtils.getString(StringRes.empty_dynamic_self);
            } else {
                result = ResourceUtils.getString(StringRes.empty_dynamic_other);
            }
        } else {
            result = ResourceUtils.getString(StringRes.empty_dynamic_other);
        }
        return result;

    }

    /**
     * On each "key_author_replay_tie" event, CommunityPost.clone delivers a post through a
     * callback. That post is tagged with view type 2, inserted at index 0 of the adapter's list,
     * the whole list is redrawn and the loading view is hidden.
     */
    private void observeReplyEvents() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                if (post != null) {
                    CommunityPost.clone(post, new ResultCallback<CommunityPost>() {
                        @Override
                        public void onResult(@Nullable CommunityPost post) {
                            if (post != null) {
                                post.setItemViewType(2);
                                List<CommunityPost> data = adapter.getData();
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.add(0, post);
                                adapter.notifyDataSetChanged();
                                hideLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Compares ids as strings. An empty params user id gives false, and any exception thrown while
     * reading the ids is caught and also gives false.
     */
    private boolean isSelfPage() {
        boolean result = false;
        try {
            long currentUserId = UserManager.getUserId();
            if (!TextUtils.isEmpty(params.getUserId())) {
                result = params.getUserId().equals(currentUserId + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Asks the server through judgeUserFreeze whether the account is frozen. If it is not, the app
     * navigates to the live route with circleId -1. If it is, a frozen-account toast is shown. A
     * failed request does nothing.
     */
    private void checkFreezeAndOpenLive() {
        new CommunityApi().judgeUserFreeze(new HttpCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean freeze) {
                if (!freeze) {
                    ArouterHelper.getInstance()
                            .build("/LIVE/LivePlaybackActivity")
                            .withLong("circleId", -1L)
                            .navigation(getActivity());
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.account_frozen_tip));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }

    /**
     * Dispatches a tap on a row's child view by its view id. Data comes from this fragment's
     * adapter field, not from adapter1. Any exception, such as a stale position, is caught and the
     * tap is ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        try {
            List<CommunityPost> data = adapter.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            CommunityPost bean = data.get(position);
            if (bean == null) {
                return;
            }
            // Liking needs a logged-in user; otherwise the login route opens without a request
            // code.
            if (view.getId() == IdRes.iv_like) {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }
                PostActionHelper.like(bean.getId(), view, bean, this);
            } else if (view.getId() == IdRes.iv_share) {
                try {
                    ShareInfo shareInfo = new ShareInfo(
                            com.lorleno.sports.baselib.utils.TextFormatter.format(bean.getContent()),
                            bean.getWebShareUrl(),
                            bean.getContent(),
                            bean.getImgUrl(),
                            bean.getWebShareUrl(),
                            bean.getId(), "3");
                    ShareHelper.share(getActivity(), shareInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == IdRes.iv_avatar || view.getId() == IdRes.tv_nickname || view.getId() == IdRes.tv_user_info) {
                if (!TextUtils.isEmpty(bean.getUserId())) {
                    PuSuActivity.startMessageActivity(getContext(), bean.getUserId(), 4);
                }
            } else if (view.getId() == IdRes.video_player) {
                onVideoItemAction(adapter1, view, position);
            } else if (view.getId() == IdRes.iv_comment) {
                // Opens VersionInfoActivity with the post id as a string and request code 10086.
                VersionInfoActivity.startForResult(activity, "" + bean.getId(), 10086);
            } else if (IdRes.v_delete == view.getId()) {
                ChoiceDialog dialog = new ChoiceDialog(getActivity(), ResourceUtils.getString(StringRes.delete_dynamic_confirm));
                dialog.show();
                dialog.setChoiceListener(new ChoiceConfirmListener(this, dialog,bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first row whose id equals topicId, marks it liked and adds one to its count, for
     * example 5 becomes 6. Only that row is redrawn. Each event adds one whatever the current like
     * state is.
     */
    private void onTopicLike(String topicId) {
        List<CommunityPost> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommunityPost bean = data.get(i);
            if (topicId.equals(bean.getId())) {
                //变化点赞状态
                bean.setLike(true);
                bean.setLikeCount(bean.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    public static AnchorDynamicFragment newInstance(AnchorZoneParams params) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        fragment.setArguments(createArguments(params));
        return fragment;
    }

    /**
     * Built in initParams with autoplay off, so a video plays only on an explicit tap. It is
     * paused when the page pauses or becomes invisible, and released in onDestroy.
     */
    private VideoAutoPlayHelper videoPlayHelper;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The request runs in the presenter; its result arrives on refreshData, observed in
     * initListeners.
     */
    @Override
    protected void loadFirstPage() {
        presenter.refresh();
    }

    /**
     * The result arrives on loadMoreData.
     */
    @Override
    protected void loadMore() {
        presenter.loadMore();
    }

    @Override
    protected void initListeners() {
        // Retry from the error placeholder reloads the first page without showing the loading
        // view, unlike onRetryLoad.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        observeReplyEvents();
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        // A row tap opens VersionInfoActivity for that post's id. An out-of-range position is
        // caught.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()  {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CommunityPost bean = AnchorDynamicFragment.this.adapter.getData().get(position);
                    VersionInfoActivity.start(activity, "" + bean.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //监听主播发布消息
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost bean) {
                // A newly published post goes to the top as view type 2. showContent makes it
                // visible even if the empty placeholder was showing.
                bean.setItemViewType(2);
                adapter.addData(0, bean);
                adapter.notifyDataSetChanged();
                placeholderView.showContent();
            }
        });
        // A new comment raises the count on the row it targets. postType 1 matches on replyId; any
        // other type matches on the post's own id. For example type 1 with replyId 77 looks for
        // the row with id "77", whose sonNum goes from 3 to 4. Only the first match changes.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                int type = post.getPostType();
                String id = type == 1 ? String.valueOf(post.getReplyId()) : String.valueOf(post.getId());
                List<CommunityPost> data = adapter.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    CommunityPost bean = data.get(i);
                    int sonNum = bean.getSonNum();
                    if (id.equals(bean.getId())) {
                        //变化评论数
                        bean.setSonNum(sonNum + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });
        //帖子点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::onTopicLike);
        // The floating button opens live playback: a logged-in user goes through the freeze check,
        // a logged-out user goes to login.
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = UserManager.getUserInfo() != null;
                if (login) {
                    checkFreezeAndOpenLive();
                } else {
                    gotoLogin();
                }
            }
        });
        // Dragging hides the button. Settling back to idle shows it again only when
        // isBackToTopVisible is true. Other scroll states leave it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isHomePageJump) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        backToTopView.setVisibility(isBackToTopVisible() ? View.VISIBLE : View.GONE);
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        backToTopView.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        });
        // Any post deletion posted on this key reloads the whole first page.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                presenter.refresh();
            }
        });
        // All refresh and load-more animations are stopped and no-more-data is reset before the
        // result is looked at. That way a null result still ends the spinners and still calls the
        // onRefreshFinished hook.
        presenter.refreshData.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                onRefreshFinished();
                if (listResource == null) {
                    return;
                }
                // On success the old rows are cleared and replaced. Load-more is enabled only when
                // the new page is non-empty; an empty page falls through to the empty tip.
                if (listResource.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    boolean hasCheckTask = adapter.getData() != null &&
                            adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasCheckTask);
                    if (hasCheckTask) {
                        return;
                    }
                } else {
                    // On failure the list is emptied, load-more is disabled and the empty tip is
                    // shown.
                    boolean hasCheckTask = false;
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(hasCheckTask);
                }
                showEmpty(getEmptyTip());
            }
        });
        // On success the new page is appended to the current list. It becomes the list only if the
        // adapter has no list. The no-more-data state is not reset here, only on refresh.
        presenter.loadMoreData.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                onLoadMoreFinished();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only a failure with code Integer.MAX_VALUE reaches finishLoadMoreWithNoMoreData() on the refresh
                    // layout; other failures leave the list and the layout unchanged.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        // Every row is redrawn when the user logs out or logs in.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Events carry the posting fragment's hashCode in code and the post id in msg. The
        // instance that posted an event skips it, because it already removed the row. Other
        // instances remove the row if indexOfPost finds the id, and do nothing on -1.
        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                if (data != null) {
                    if (AnchorDynamicFragment.this.hashCode() != data.getCode()) {
                        String id = data.getMsg();
                        int deletePosition=presenter.indexOfPost(id, adapter.getData());
                        if(deletePosition!=-1){
                            adapter.remove(deletePosition);
                        }
                    }
                }
            }
        });
        // On success the row is removed, a toast is shown, and the deletion is broadcast so other
        // feed instances drop the row as well. Both the toast and the broadcast happen only when
        // this list held the post. On failure the server message is shown as a toast.
        presenter.deleteLive.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    String id = resource.getData();
                    int deletePosition=presenter.indexOfPost(id,adapter.getData());
                    if(deletePosition!=-1){
                        adapter.remove(deletePosition);
                        showToast(ResourceUtils.getString(StringRes.delete_success));
                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).post(new EventData(AnchorDynamicFragment.this.hashCode(), id));
                    }
                } else {
                    showToast(resource.getMessage());
                }
            }
        });

    }
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_dynamic;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Shows the loading view, then reloads the first page.
     */
    @Override
    protected void onRetryLoad() {
        showLoading();
        presenter.refresh();
    }

    /**
     * Protected so subclasses can change the rule; here the button shows only on the viewer's own
     * page.
     */
    protected boolean isBackToTopVisible() {
        return isSelfPage();
    }

    /**
     * If there is no arguments bundle at all, params is left unset and is passed to the presenter
     * that way.
     */
    @Override
    protected void initParams() {
        super.initParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            isHomePageJump = bundle.getBoolean("isHomePageJump", false);
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) serializable;
            } else {
                params = new AnchorZoneParams();
            }

        }
        // getViewModel supplies the presenter; initListeners observes its LiveData fields.
        presenter = getViewModel(AnchorDynamicPresenter.class);
        presenter.setParams(params);
        videoPlayHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
        videoPlayHelper.setAutoPlay(false);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes.refresh_layout);
        backToTopView = (ImageView) findView(IdRes.iv_back_top);
        recyclerView = (RecyclerView) findView(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes.placeholder_view);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Needs videoPlayHelper, which is created in initParams.
        videoPlayHelper.attach(getActivity(), recyclerView);
        setupRefreshLayout();
        //刷新底部颜色修改
        CustomClassicsFooter footer = (CustomClassicsFooter) (refreshLayout.getRefreshFooter());
        footer.setTextNothing(getString(StringRes.no_more_data));
        footer.setTextNothingColor(0xffd9d9d9);
        // The button is hidden when isHomePageJump is true; otherwise it shows only on the
        // viewer's own page.
        backToTopView.setVisibility(isHomePageJump ? View.GONE : isBackToTopVisible() ? View.VISIBLE : View.GONE);
        // Load-more starts off; the refresh observer turns it back on once a non-empty first page
        // arrives.
        setLoadMoreEnabled(false);
    }

    /**
     * Plays the video at the adapter position of the tapped row. There is no check that the row
     * holds a video.
     */
    protected void onVideoItemAction(BaseQuickAdapter adapter1, View view, int position) {
        if (videoPlayHelper != null) {
            videoPlayHelper.play(position);
        }
    }

    // Hook for subclasses, called after a refresh result arrives
    protected void onRefreshFinished() {

    }

    // Hook for subclasses, called after a load-more result arrives
    protected void onLoadMoreFinished() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * Opens login for a result with request code 3000.
     */
    private void gotoLogin() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Only request code 1001 with a non-null result Intent triggers a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data != null) {
                presenter.refresh();
            }
        }
    }

    /**
     * Frees the player that initParams created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayHelper != null) {
            videoPlayHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayState(false);
    }

    /**
     * Passes true only when the page is marked visible. updatePlayState does nothing for true, so
     * playback never resumes by itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            updatePlayState(true);
        }
    }

    /**
     * Becoming invisible pauses playback; becoming visible changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayState(isVisibleToUser);
    }

    /**
     * Only pauses. A true argument is a no-op, so videos restart only on a tap.
     */
    private void updatePlayState(boolean isVisible) {
        if (videoPlayHelper != null && !isVisible) {
            videoPlayHelper.pause();
        }
    }
}
