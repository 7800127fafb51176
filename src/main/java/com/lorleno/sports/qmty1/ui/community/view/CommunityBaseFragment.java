/*
 * Abstract base for the community post lists: it binds the refresh layout, placeholder and list,
 * gets its adapter from the subclass, and routes row clicks to profiles, detail pages, sharing,
 * the admin menu and likes. Event-bus messages update rows in place: a like, a new comment count
 * or a deleted post. A tab reselect or a delete event triggers a full reload. The pendingPosition
 * and pendingPostId fields link a reply click to the later activity result, and the resumed flag
 * limits tab-reselect scrolling to the visible list. Subclasses supply createAdapter, refreshData,
 * loadMore and, optionally, getLoadingText and observeViewModel.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import app.popup.CommunityPostAdminPopup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import feed.PostActionHelper;
import com.lorleno.sports.baselib.utils.TextFormatter;
import router.ArouterHelper;
import user.UserInfoManager;
import app.util.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.event.OnActivityResultEvent;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.circle.ui.activity.UnRegActivity;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.CommunityHotAdapter;
import com.lorleno.sports.qmty1.ui.community.bean.CommunityPlayInfo;
import com.lorleno.sports.qmty1.ui.community.bean.DeleteTopicDetial;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.widget.MyLinearLayoutManager;
import com.lorleno.sports.qmty1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import share.ShareInfo;

import helper.VideoAutoPlayHelper;
import helper.VoteHelper;

/**
 * Handles refresh and load-more through SmartRefreshLayout, and row child clicks through
 * BaseQuickAdapter, itself instead of through separate listener objects.
 */
public abstract class CommunityBaseFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    protected RecyclerView recyclerView;
    /**
     * After initView both fields hold the same adapter instance, so either name reaches the same
     * data list.
     */
    public CommunityHotAdapter hotAdapter, adapter;
    private LinearLayoutManager layoutManager;
    protected SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private VoteHelper<CommunityPost> voteHelper;
    private VideoAutoPlayHelper videoHelper;
    protected ImageView bgImage;
    private CommunityPostAdminPopup adminPopup;
    /**
     * True between onResume and onPause; the tab-selection handlers do nothing while it is false.
     */
    protected boolean resumed;
    /**
     * Set together with pendingPostId when a reply is started, and checked in onActivityResult so
     * the reply preview only goes on a row that still holds the same post.
     */
    private int pendingPosition;
    private String pendingPostId;

    /**
     * Empty hook, called from initListener after the event observers are registered.
     */
    public void observeViewModel() {
    }

    /**
     * Called once from initView; the result becomes hotAdapter and is also handed to the vote
     * helper.
     */
    public abstract CommunityHotAdapter createAdapter();

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_community_list;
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
    protected void initView() {
        UserInfoManager.getInstance().init(getActivity());

        refreshLayout = findViewByIdSafe(IdRes2.refresh_layout);
        initRefresh();
        placeholderView = findViewByIdSafe(IdRes2.placeholder_view);
        recyclerView = findViewByIdSafe(IdRes2.recycler_view);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before setListeners and the VoteHelper below, since both use
        // hotAdapter.
        hotAdapter = adapter = createAdapter();
        recyclerView.setAdapter(hotAdapter);
        bgImage = findViewByIdSafe(IdRes2.iv_community_bg);
        // 自动播放
        videoHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
        videoHelper.attach(getActivity(), recyclerView);
        // Must come after placeholderView, refreshLayout and hotAdapter are assigned, because
        // setListeners calls methods on all three.
        setListeners();

        // Vote clicks reach this helper through onVoteItemClick, and results for request code
        // 10086 reach it through onActivityResult.
        voteHelper = new VoteHelper<>(this, hotAdapter);
        adminPopup = new CommunityPostAdminPopup(getActivity(), this);
        bgImage.setImageResource(DrawableRes.community_bg);
    }

    protected void setListeners() {
        // The retry button shows progress and reloads; see onRetryClick.
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        hotAdapter.setOnItemChildClickListener(this);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Play-item clicks go to a handler that does nothing.
        hotAdapter.setOnPlayItemChildClickListener(position -> onPlayItemClick(position));
        hotAdapter.setOnVoteItemClickListener((voteLayout, communityPost, voteItem) -> onVoteItemClick(voteLayout, communityPost, voteItem));
    }

    @Override
    protected void initListener() {
        registerLiveEvents();
        observeViewModel();
    }

    @Override
    protected void initData() {
        showProgress();
        refreshData();
        // The footer shows only when getIsNewsAdmin returns exactly 1; any other value hides it.
        // onAdminStateChanged applies the same rule again.
        hotAdapter.setShowFooter(1 == UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception raised during dispatch, for example from a missing or non-Integer image
        // tag, is printed and the click is ignored.
        try {
            int id = view.getId();
            Object item = adapter.getItem(position);
            // Only CommunityPost rows react; clicks on rows of any other type fall through
            // silently.
            if (item != null && item instanceof CommunityPost) {
                CommunityPost model = (CommunityPost) item;
                if (id == IdRes2.user_avatar || id == IdRes2.user_name) {
                    // Clicks on the author's avatar or name open that user's page; a post with no
                    // userId opens nothing.
                    if (model.userId == null) {
                        return;
                    }
                    PuSuActivity.start(getContext(), model.userId, 1);
                } else if (id == IdRes2.reply_avatar || id == IdRes2.reply_nickname) {
                    // The reply avatar and nickname refer to the latestPost preview, so both the
                    // preview and its userId must be present.
                    if (model.latestPost != null && model.latestPost.userId != null) {
                        PuSuActivity.start(getContext(), model.latestPost.userId, 1);
                    }
                } else if (IdRes2.like_layout == id) {
                    if (UserManager.getCurrentUser() == null) {
                        //点赞
                        ArouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(view.getContext());
                        return;
                    }
                    // Already-liked or unreviewed posts ignore the tap. isLike is set to true by
                    // onTopicLiked when a KEY_TOPIC_LIKE event names this post.
                    if (model.isLike || !model.isReviewed()) {
                        return;
                    }

                    onLikeClick(position, view);
                } else if (IdRes2.post_image == id) {
                    // The tapped image's tag must be an Integer adapter position. The caption,
                    // share URL and id come from the row at that position, while the whole adapter
                    // list and the clicked position go to the previewer.
                    int aImageviewSelectPosi = (Integer) view.getTag();
                    ArrayList data = (ArrayList) adapter.getData();
                    CommunityPost selectImageViewModel = (CommunityPost) hotAdapter.getItem(aImageviewSelectPosi);
                    if (selectImageViewModel != null)
                        LoginHelper.previewImages(getActivity(), data, position, TextFormatter.format(selectImageViewModel.content), selectImageViewModel.webShareUrl, selectImageViewModel.content, selectImageViewModel.webShareUrl, selectImageViewModel.id, "2");
                } else if (IdRes2.comment_layout == id) {
                    //评论
                    if (UserManager.getCurrentUser() == null) {
                        //评论
                        LoginHelper.toLogin(getActivity());
                        return;
                    }
                    // Only a logged-in user reaches the post detail page from the comment button.
                    VersionInfoActivity.start(getActivity(), model.id + "");
                } else if (IdRes2.reply_layout == id) {
                    if (!model.isReviewed()) {
                        return;
                    }
                    // The position and id are stored before the detail page opens, so the result
                    // handled for request code 1001 can be matched to this row.
                    pendingPosition = position;
                    pendingPostId = model.id;
                    VersionInfoActivity.startWithFlag(getActivity(), model.id, true);
                } else if (IdRes2.share_layout == id) {
                    // Sharing, like replying and liking, is allowed only for reviewed posts.
                    if (!model.isReviewed()) {
                        return;
                    }
                    ShareInfo shareInfo =
                            new ShareInfo(TextFormatter.format(model.content), model.webShareUrl, model.content,
                                    model.getImgUrl(), model.webShareUrl, model.getId(), "2");
                    ShareHelper.share(getActivity(), shareInfo);
                } else if (IdRes2.circle_layout == id) {
                    UnRegActivity.start(getActivity(), ((CommunityPost) item).circleId);
                } else if (IdRes2.more_menu == id) {
                    // The popup is anchored to the row's menu view; if that view cannot be found,
                    // for example because the row is not laid out, no menu is shown.
                    View menuView = hotAdapter.getViewByPosition(recyclerView, position, IdRes2.more_menu);
                    if (menuView != null) {
                        CommunityBlockBean bean = new CommunityBlockBean();
                        bean.setUserId(model.userId);
                        bean.setNickName(model.nickname);
                        bean.setPostId(model.id);
                        adminPopup.showActionMenu(bean, menuView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    protected void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    protected void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Stops both the refresh and the load-more animations whichever one was running, and hides the
     * placeholder through dismissLoading.
     */
    protected void onLoadFinished() {
        dismissLoading();
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void showLoading() {
        // The text comes from getLoadingText, so a subclass can change it by overriding that
        // method alone.
        showLoadingText(getLoadingText());
    }

    /** showLoading shows its state in the placeholder, so ending the loading hides it. */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        hidePlaceholder();
    }

    @Override
    public void stopLoading() {
        // Also runs this class's dismissLoading, so stopping the load hides the placeholder as
        // well.
        super.stopLoading();
        dismissLoading();
    }

    /**
     * Default hint text; CommunityFollowFragment overrides it with its own string.
     */
    protected String getLoadingText() {
        return getString(StringRes.community_hint);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    protected void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    protected void registerLiveEvents() {
        // Every observer is registered with this fragment as its lifecycle owner. Subclasses that
        // add more observers call super first.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                .observe(this, detial -> onDeleteTopic(detial));

        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class)
                .observe(this, selected -> onHomeTabSelected(selected));

        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class)
                .observe(this, state -> onAdminStateChanged(state));

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, post -> onCommentAdded(post));

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, pid -> onTopicLiked(pid));

        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, id -> onPostDeleted(id));

        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class)
                .observe(this, new Observer<OnActivityResultEvent>() {
                    @Override
                    public void onChanged(OnActivityResultEvent onActivityResultEvent) {
                        onActivityResult(onActivityResultEvent);
                    }
                });

        // Same effect as onHomeTabSelected: the Integer payload is ignored, and only a resumed
        // fragment scrolls and refreshes.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (resumed && recyclerView != null) {
                            try {
                                if (recyclerView.canScrollVertically(-1)) {
                                    recyclerView.scrollToPosition(0);
                                }
                                refreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The event's details are not read; any delete reloads the whole list.
     */
    private void onDeleteTopic(DeleteTopicDetial detial) {
        refreshData();
    }

    private void onHomeTabSelected(Boolean selected) {
        // The Boolean payload is ignored; only the resumed list reacts.
        if (!resumed) return;
        try {
            if (recyclerView == null) return;
            // canScrollVertically(-1) is true when the list is not at the top, so the jump happens
            // only when needed, and autoRefresh then runs in either case.
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAdminStateChanged(Integer state) {
        if (hotAdapter != null) {
            // The state value is ignored. The admin flag is read again and all rows are rebound so
            // the footer changes on every visible row.
            hotAdapter.setShowFooter(1 == UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
            hotAdapter.notifyDataSetChanged();
        }
    }

    private void onCommentAdded(CommunityPost post) {
        // For a post of type 1 the count is raised on the row whose id equals its replyId,
        // otherwise on the row with its own id. For example, type 1 with replyId 42 raises sonNum
        // on the row with id "42".
        String pid = post.getPostType() == 1 ? String.valueOf(post.getReplyId()) : String.valueOf(post.getId());
        if (hotAdapter == null || hotAdapter.getData() == null || hotAdapter.getData().size() <= 0) {
            return;
        }
        List<MultiItemEntity> datas = hotAdapter.getData();
        // Stops at the first matching row, so at most one row's count rises by one per event.
        for (int i = 0, size = datas.size(); i < size; i++) {
            MultiItemEntity itemEntity = datas.get(i);
            if (itemEntity instanceof CommunityPost) {
                CommunityPost row = (CommunityPost) itemEntity;
                String id = row.id;
                int sonNum = row.sonNum;
                if (pid.equals(id)) {
                    row.sonNum = sonNum + 1;
                    try {
                        hotAdapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    private void onTopicLiked(String pid) {
        if (hotAdapter == null || hotAdapter.getData() == null || hotAdapter.getData().size() <= 0) {
            return;
        }
        List<MultiItemEntity> datas = hotAdapter.getData();
        for (int i = 0, size = datas.size(); i < size; i++) {
            MultiItemEntity itemEntity = datas.get(i);
            if (itemEntity instanceof CommunityPost) {
                CommunityPost row = (CommunityPost) itemEntity;
                String id = row.id;
                if (pid.equals(id)) {
                    // The like is applied locally without a reload: isLike turns true and
                    // likeCount goes up by one, for example from 5 to 6, and the like_layout guard
                    // then blocks a second tap.
                    row.isLike = true;
                    row.likeCount++;

                    try {
                        hotAdapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    private void onPostDeleted(String postId) {
        if (hotAdapter == null || hotAdapter.getData() == null || hotAdapter.getData().size() <= 0) {
            return;
        }
        List<MultiItemEntity> datas = hotAdapter.getData();
        for (int i = 0, size = datas.size(); i < size; i++) {
            MultiItemEntity itemEntity = datas.get(i);
            if (itemEntity instanceof CommunityPost) {
                CommunityPost row = (CommunityPost) itemEntity;
                String id = row.id;
                if (postId.equals(id)) {
                    try {
                        // The row is removed by object and the change is reported at index i; the
                        // return that follows keeps the loop from going on with shifted indices.
                        hotAdapter.getData().remove(row);
                        hotAdapter.notifyItemRemoved(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001 the returned post becomes the preview reply on the pending row,
        // but only if that row still has no replies (sonNum is 0) and still holds pendingPostId. A
        // row that already has replies is left unchanged.
        if (requestCode == 1001) {
            // 回帖完成，刷新
            if (data == null) {
                return;
            }
            try {
                CommunityPost c = (CommunityPost) data.getSerializableExtra("return_data");
                if (c == null) {
                    return;
                }
                CommunityPost model = (CommunityPost) hotAdapter.getItem(pendingPosition);
                if (model == null || model.sonNum != 0) {
                    return;
                }
                if (TextUtils.isEmpty(pendingPostId) || !pendingPostId.equals(model.id)) {
                    return;
                }
                // A first reply turns sonNum from 0 to 1, which matches the single preview
                // attached below.
                model.sonNum = 1;
                try {
                    Gson gson = new Gson();
                    // Serialising to JSON and reading it back builds a separate CommunityPost, so
                    // setting its view type to 2 does not change the returned object c.
                    CommunityPost preview = gson.fromJson(gson.toJson(c), CommunityPost.class);

                    preview.setItemViewType(2);
                    model.latestPost = preview;
                    hotAdapter.notifyItemChanged(pendingPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 10086) {
            // Request code 10086 is handed to the vote helper; any other code only reaches the
            // super call.
            if (voteHelper != null) {
                voteHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives results passed along through the event bus. Request code 3000 reloads the list and
     * jumps to the top, and any other code is ignored.
     */
    public void onActivityResult(OnActivityResultEvent event) {
        if (event.getRequestCode() == 3000) {
            refreshData();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 点赞
     */
    private void onLikeClick(int position, View view) {
        // Reads the row again from the adapter by position and stops if it is not a post.
        Object data = hotAdapter.getItem(position);
        if (data == null || !(data instanceof CommunityPost)) {
            return;
        }
        CommunityPost model = (CommunityPost) data;
        PostActionHelper.like(model.getId(), view, model, this);
    }

    private static void onPlayItemClick(int position) {
        // play item clicks are not handled
    }

    private void onVoteItemClick(VoteLayout layout, CommunityPost post, VoteItem voteItem) {
        if (voteHelper != null) {
            voteHelper.onVoteItemClick(layout, post, voteItem);
        }
    }

    private void onRetryClick(View v) {
        // Shows progress before reloading, just like the first load in initData.
        showProgress();
        refreshData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // A tap on the whole row opens the post detail page with no login or review check, unlike
        // the reply and share buttons.
        Object data = hotAdapter.getItem(position);
        if (data != null && data instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) data;
            VersionInfoActivity.start(getActivity(), post.id);
        }
    }


    private void updateAutoPlay(boolean play) {
        // Only a pause is acted on; a true argument does nothing.
        if (videoHelper != null && !play) {
            videoHelper.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            videoHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateAutoPlay(false);
        // Cleared after the pause, so tab events that arrive while the fragment is in the
        // background neither scroll nor refresh it.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAutoPlay(true);
        resumed = true;
    }

}
