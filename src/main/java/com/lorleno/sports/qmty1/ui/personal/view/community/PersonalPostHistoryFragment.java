/*
 * Shows a user's post history in a pull-to-refresh list. A presenter loads pages and publishes
 * them through refresh and load-more LiveData, which land in onPostsLoaded and onMorePostsLoaded.
 * Event-bus observers for likes, new comments and deletions update matching rows in place through
 * the shared posts list. Row taps lead to liking, sharing, an admin menu, the poster's profile,
 * video playback or post detail. initViews uses the video helper built in initParams, and
 * initListeners and initData need the presenter and adapter, so these hooks must run in that
 * order.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import app.network.AppConfig;

import app.popup.CommunityPostAdminPopup;

import util.HtmlUtils;
import feed.PostActionHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;
import com.lorleno.sports.qmty1.ui.community.bean.CommunityPlayInfo;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostHistoryAdapter;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.vm.community.PersonalPostHistoryPresenter;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.lorleno.sports.qmty1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import share.ShareInfo;

import helper.VideoAutoPlayHelper;
import helper.VoteHelper;

import router.ArouterHelper;

import app.AppContextHolder;

import review.ReviewSwitch;

import user.UserInfoManager;

public class PersonalPostHistoryFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private LinearLayoutManager layoutManager;
    private PostHistoryAdapter adapter;
    /**
     * The adapter is built around this list, and onPostsLoaded replaces it with the list handed to
     * the adapter. The event handlers use indexes from this list as adapter positions.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private CommunityPostAdminPopup actionPopup;
    private VoteHelper<CommunityPost> voteHelper;
    private VideoAutoPlayHelper videoHelper;
    private ZoneParams zoneParams;
    private PersonalPostHistoryPresenter presenter;

    /**
     * Removes posts in place whose circleName contains the blocked circle text, and only when
     * review mode is off. Null entries, non-CommunityPost entries and posts with an empty circle
     * name are kept. Any exception is printed and stops the scan, so later entries stay
     * unfiltered.
     */
    private void filterBlockedPosts(List postList) {
        if (!ReviewSwitch.isReviewing()) {
            try {
                Iterator iterator = postList.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (object == null || !(object instanceof CommunityPost)) {
                        continue;
                    }
                    CommunityPost community = (CommunityPost) object;
                    if (TextUtils.isEmpty(community.circleName)) {
                        continue;
                    }
                    if (community.circleName.contains(AppConfig.getBlockedCircle())) {
                        // Removing through the iterator lets the list shrink during the loop
                        // without a ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static PersonalPostHistoryFragment newInstance(ZoneParams params) {
        PersonalPostHistoryFragment fragment = new PersonalPostHistoryFragment();
        Bundle args = new Bundle();
        // initParams reads this value back under the same "params" key.
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeLiveData() {
        // Both streams use the fragment as lifecycle owner, so updates stop when it is destroyed.
        presenter.refreshData.observe(this, this::onPostsLoaded);
        presenter.loadMoreData.observe(this, this::onMorePostsLoaded);
    }

    /**
     * Ends both the refresh and the load-more animations, because either load result calls this.
     */
    protected void finishRefreshing() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    /**
     * Marks only the first post whose id matches as liked and adds one to its count, so a count of
     * 4 becomes 5. Only that row is redrawn.
     */
    private void onTopicLiked(String postId) {
        if (posts.size() == 0)
            return;
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost item = posts.get(i);
            if (postId.equals(item.getPostId())) {
                item.setLike(true);
                item.setLikeCount(item.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_personal_post_history;
    }

    @Override
    protected void onViewReady(View rootView) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.refresh();
        // Admin mode is on only when isNewsAdmin equals 1. Any other value turns it off.
        adapter.setAdminMode(1 == UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
    }

    @Override
    protected void initParams() {
        super.initParams();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable params = arguments.getSerializable("params");
            // A missing or wrongly typed argument leaves zoneParams null, and the default below
            // then applies.
            if (params != null && params instanceof ZoneParams) {
                zoneParams = (ZoneParams) params;
            }
        }
        if (zoneParams == null) {
            // With this fallback, the later calls to zoneParams.getParentHashCode and getIndex
            // always have an object.
            zoneParams = new ZoneParams();
        }
        // The LiveData observers and the first refresh depend on this presenter.
        presenter = createPresenter(PersonalPostHistoryPresenter.class);
        presenter.setParams(zoneParams);
        // Must exist before initViews attaches it to the RecyclerView.
        videoHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefreshLayout();
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostHistoryAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        // Built after the adapter, because vote results are shown through it.
        voteHelper = new VoteHelper<>(this, adapter);
        videoHelper.attach(getActivity(), recyclerView);
        placeholderView.setBackgroundColor(activity.getResources().getColor(ColorRes.grey_f7));
        actionPopup = new CommunityPostAdminPopup(getActivity(), this);
    }

    @Override
    protected void initListeners() {
        observeLiveData();
        setRetryListener();
        // 评论增加，话题评论数增加
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost entity) {
                // For post type 1 the match key is the replyId, otherwise the id. Either one is
                // compared as a string with each row's postId.
                String id = entity.getPostType() == 1 ? String.valueOf(entity.getReplyId()) : String.valueOf(entity.getId());
                if (posts.size() == 0)
                    return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost item = posts.get(i);
                    int sonNum = item.getSonNum();
                    if (id.equals(item.getPostId())) {
                        // Adds one to the row's comment count, so 2 becomes 3. Only the first
                        // match is changed.
                        item.setSonNum(sonNum + 1);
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
        // 帖子点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::onTopicLiked);
        // 删除帖子
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                if (posts.size() == 0)
                    return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost item = posts.get(i);
                    if (postId.equals(item.getPostId())) {
                        try {
                            // Removes the post from the adapter's list and then announces position
                            // i. That index is only correct while posts and the adapter data are
                            // the same list.
                            adapter.getData().remove(item);

                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A bad position or a non-post item throws, and the exception is only printed.
                    CommunityPost data = (CommunityPost) adapter.getData().get(position);
                    // Appending an empty string turns postId into a String whatever its type.
                    VersionInfoActivity.startPostDetail(activity, data.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost topic, VoteItem voteItem) {
                // Voting goes through the helper built in initViews.
                if (voteHelper != null) {
                    voteHelper.vote(voteLayout, topic, voteItem);
                }
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        CommunityPost item = null;

        try {
            // A failed lookup or cast leaves item null, so the tap is ignored below.
            item = (CommunityPost) quickAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null)
            return;
        if (view.getId() == IdRes2.like_layout) {//点赞
            // A user who is not logged in is sent to login, and no like is sent.
            if (UserManager.getUser() == null) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            // Already liked posts do nothing, so a second tap cannot send a second like.
            if (!item.isLike()) {
                onLikeRequested(item, position, view);
            }
        } else if (view.getId() == IdRes2.share_layout) {//转发
            try {
                // Share data comes from the post's content with HTML stripped, the raw content,
                // the share URL, the image and the post id. Failures are printed, not shown.
                ShareInfo info = new ShareInfo(HtmlUtils.stripHtml(item.getContent()), item.getWebShareUrl(), item.getContent(), item.getImgUrl(), item.getWebShareUrl(), item.getPostId(), "2");
                ShareHelper.share(getActivity(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.more_button) {//举报
            // The menu is anchored to this row's more button. If that view cannot be found, no
            // menu is shown.
            View viewById = quickAdapter.getViewByPosition(recyclerView, position, IdRes2.more_button);
            if (viewById != null) {
                CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                communityBlockBean.setUserId(item.getPostUserId());
                communityBlockBean.setNickName(item.getNickname());
                communityBlockBean.setPostId(item.getPostId());
                actionPopup.showActionMenu(communityBlockBean, viewById);
            }
        } else if (view.getId() == IdRes2.user_avatar || view.getId() == IdRes2.user_name || view.getId() == IdRes2.user_layout) {
            // Opens the poster's page, passing the user id as a string.
            PuSuActivity.startMessageActivity(activity, String.valueOf(item.getPostUserId()), 1);
        } else if (view.getId() == IdRes2.video_player) {//视频播放
            // Plays the video at this adapter position through the auto-play helper.
            if (videoHelper != null)
                videoHelper.play(position);
        } else if (view.getId() == IdRes2.detail_layout) {//详情
            VersionInfoActivity.startPostDetail(activity, item.getPostId() + "");
        }
    }

    private void onPostsLoaded(Resource result) {
        finishRefreshing();

        // Posts this tab's total and index on every refresh callback, even when the result is null
        // or failed. The key carries the parent's hash code so only the matching parent screen
        // receives it.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class).post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));

        if (result == null)
            return;

        if (result.isSuccess()) {
            List<CommunityPost> data = (List<CommunityPost>) result.getData();
            if (data != null && data.size() > 0) {
                // Filtering edits the same list that becomes posts below, so blocked posts never
                // reach the adapter.
                filterBlockedPosts((List) result.getData());
            }
            // Null data becomes an empty list, so the adapter never receives null.
            posts = data != null ? data : new ArrayList<>();
            adapter.setNewData(posts);
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            // More pages are allowed only if the page still has rows after filtering. A non-empty
            // page returns here and skips the no-data toast.
            setHasMore(hasData);
            if (hasData) {
                return;
            }
        } else {
            // This code clears the list and stops load-more, then falls through to the no-data
            // toast.
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setHasMore(false);
            } else {
                // While offline, the error message is shown and the current rows are kept. Online
                // failures clear the list and show the toast.
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    showErrorMessage(result.getMessage());
                    return;
                }
                adapter.setNewData(new ArrayList<>());
                setHasMore(false);
            }
        }
        // Reached for an empty success, the Integer.MIN_VALUE code, or a failure while the network
        // is available.
        showToast(ResourceUtils.getString(StringRes.no_data));
    }

    private void onMorePostsLoaded(Resource result) {
        finishRefreshing();
        if (result == null)
            return;

        if (result.isSuccess()) {
            List<CommunityPost> data = (List<CommunityPost>) result.getData();
            if (data != null && data.size() > 0) {
                // Blocked posts are removed before the page is appended.
                filterBlockedPosts((List) result.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    // Appends to the adapter's own list and redraws the whole list instead of only
                    // the inserted range.
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (result.getCode() == Integer.MAX_VALUE) {
                // This code marks the list as having no more data. Other failures only end the
                // loading animation.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    private void onRetryClick(View view) {
        presenter.refresh();
    }

    private void onLikeRequested(CommunityPost post, int index, View view) {
        PostActionHelper.like(post.getPostId(), view, post, this);
    }

    private void updateVideoVisibility(boolean visible) {
        // Only hiding pauses playback. Becoming visible does not resume it.
        if (videoHelper != null && !visible) {
            videoHelper.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            // Frees the player when the fragment is destroyed.
            videoHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVideoVisibility(false);
    }

    /**
     * ViewPager可见性改变回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a ViewPager hides this page, playback pauses just as it does in onPause.
        updateVideoVisibility(isVisibleToUser);
    }
}
