/*
 * Shows one user's community posts in a paged pull-to-refresh list, with voting, sharing, admin
 * actions and inline video playback. The ZoneParams from the arguments goes to the presenter. The
 * presenter's refreshData and loadMoreData results flow into onFirstPageLoaded and
 * onNextPageLoaded, which filter posts and fill the shared posts list behind the adapter.
 * LiveEventBus events from other screens update or remove items in place. Whenever the total post
 * count changes, it is republished on a zone count key built from zoneParams.getParentHashCode().
 * initListener uses the presenter from initParams and the adapter, views and helpers from
 * initView, so both must already have run.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import app.network.AppConfig;

import app.popup.CommunityPostAdminPopup;



import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.lorleno.sports.qmty1.ui.community.bean.DeleteTopicDetial;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity;
import com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity;
import com.lorleno.sports.qmty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.vm.community.PersonalPostReleasePresenter;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.lorleno.sports.qmty1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import app.core.prefs.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import res.R;

import resource.Resource;

import app.common.HapticFeedback;

import share.ShareInfo;

import app.community.CommunityApi;

import helper.VideoAutoPlayHelper;
import helper.VoteHelper;

import app.AppContextHolder;

import router.ArouterHelper;

import review.ReviewSwitch;

import toast.ToastUtils;

import user.UserInfoManager;


/**
 * 功能:个人主页贴子列表页
 **/
@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRefreshFragment {

    /**
     * Package-private so that PostInsertCallback can notify it after inserting a post.
     */
    PostReleaseAdapter adapter;
    private LinearLayoutManager layoutManager;
    PersonalPostReleasePresenter presenter;

    /**
     * Backing list given to the adapter in initView. onFirstPageLoaded clears and refills it, and
     * PostInsertCallback inserts at index 0, so these writers all share one list.
     */
    List<CommunityPost> posts = new ArrayList<>();

    private ImageView postButton;

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    /**
     * Never null after initParams. Its parent hash code and index build every zone count event
     * sent from this fragment.
     */
    ZoneParams zoneParams;

    private VoteHelper<CommunityPost> voteHelper;
    /**
     * Read from the "isHomePageJump" argument, which newInstance does not set, so it stays false
     * for fragments built there. When true, the post button is hidden and the scroll listener
     * leaves it alone.
     */
    private boolean fromHomePage;
    private VideoAutoPlayHelper videoHelper;
    private CommunityPostAdminPopup blockPopup;

    /**
     * Stores the params under "params", which is the key initParams reads back.
     */
    public static PersonalPostReleaseFragment newInstance(ZoneParams zoneParams) {
        PersonalPostReleaseFragment fragment = new PersonalPostReleaseFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", zoneParams);
        fragment.setArguments(args);
        return fragment;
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
    protected int getLayoutId() {
        return R.layout.activity_community_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean enableLazyLoad() {
        return true;
    }

    @Override
    protected void initData() {
        // The first page is requested here and not in initView, because enableLazyLoad returns
        // true.
        showLoading();
        presenter.refresh();
        // The adapter shows admin controls only when the current user's isNewsAdmin equals 1.
        adapter.setAdmin(1 == UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
    }

    @Override
    protected void initParams() {
        super.initParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable zoneSerializable = bundle
                    .getSerializable("params");
            fromHomePage = bundle.getBoolean("isHomePageJump", false);
            // A missing or wrongly typed "params" value leaves zoneParams null, which the fallback
            // below replaces.
            if (zoneSerializable != null && zoneSerializable instanceof ZoneParams) {
                zoneParams = (ZoneParams) zoneSerializable;
            }
        }
        // An empty ZoneParams keeps the presenter and the count event keys working when no
        // argument was passed.
        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }
        presenter = createPresenter(PersonalPostReleasePresenter.class);
        presenter.setParams(zoneParams);
        videoHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        postButton = (ImageView) findView(R.id.postButton);
        if (fromHomePage) {
            postButton.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        placeholderView = (PlaceholderView) findView(R.id.placeholderView);
        initRefreshLayout();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostReleaseAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        // Needs the adapter just created, so it must come after setAdapter. The block popup also
        // takes this fragment.
        voteHelper = new VoteHelper<>(this, adapter);
        videoHelper.attach(getActivity(), recyclerView);
        blockPopup = new CommunityPostAdminPopup(getActivity(), this);
    }

    @Override
    protected void onViewClicked(View root) {
    }

    @Override
    protected void initListener() {
        observePresenterData();
        bindErrorRetry();
        observeAuthorReply();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position lookup can throw if the data changed under the click. Such a click
                // is dropped instead of crashing.
                try {
                    List<CommunityPost> data = adapter.getData();
                    CommunityPost item = data.get(position);
                    VersionInfoActivity.start(context, "" + item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost item, VoteItem voteItem) {
                if (voteHelper != null) {
                    voteHelper.vote(voteLayout, item, voteItem);
                }
            }
        });
        // After a reply, the commented post is found by replyId when postType is 1 and by id
        // otherwise. Only the first matching item's sonNum goes up by one, for example 4 to 5, and
        // only that row is redrawn.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        String id;
                        if (communityPost.getPostType() == 1) {
                            id = String.valueOf(communityPost.getReplyId());
                        } else {
                            id = String.valueOf(communityPost.getId());
                        }
                        if (posts.size() != 0) {
                            for (int i = 0; i < posts.size(); i++) {
                                CommunityPost item = posts.get(i);
                                int num = item.getSonNum();
                                if (id.equals(item.getId())) {
                                    item.setSonNum(num + 1);
                                    try {
                                        adapter.notifyItemChanged(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, id -> {
            updateLikeState(id);
        });
        // Removes the first item whose id matches the deleted id from the adapter's data. If posts
        // ends up empty, the empty placeholder is shown. Nothing happens when posts was already
        // empty.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        if (posts.size() != 0) {
                            for (int i = 0; i < posts.size(); i++) {
                                CommunityPost item = posts.get(i);
                                if (id.equals(item.getId())) {
                                    try {
                                        adapter.getData().remove(item);
                                        adapter.notifyItemRemoved(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                            if (posts.isEmpty()) {
                                showEmpty(ResourceUtils.getString(R.string.tip_no_data));
                            }
                        }
                    }
                });
        // A logged-out user is sent to login. Otherwise the server freeze check decides whether
        // the composer opens.
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getUserInfo() == null) {
                    openLogin();
                    return;
                }
                checkUserFreeze();
            }
        });
        com.lorleno.sports.baselib.utils.ViewUtils.applyClickEffect(postButton);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // From the home page the button stays hidden, so scroll state is ignored.
                if (fromHomePage) {
                    return;
                }
                switch (newState) {
                    // Both dragging and settling hide the button. It shows again once the
                    // scroll comes to rest.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        postButton.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        postButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Only type 1 deletions are handled. The first matching post is removed, the presenter
        // total drops by one (for example 10 to 9), and the new count goes to the parent through
        // the zone count key. The break is required: adapter.remove changes the very list being
        // iterated, and continuing the for-each loop would throw ConcurrentModificationException.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).observe(
                this, new Observer<DeleteTopicDetial>() {
                    @Override
                    public void onChanged(DeleteTopicDetial deleteTopicDetial) {
                        if (deleteTopicDetial == null
                                || TextUtils.isEmpty(deleteTopicDetial.getTopicId())) {
                            return;
                        }
                        try {
                            if (deleteTopicDetial.getType() == 1) {
                                List<CommunityPost> data = adapter.getData();
                                if (data == null || data.isEmpty()) return;
                                for (CommunityPost item : data) {
                                    if (deleteTopicDetial.getTopicId().equals(
                                            item.getId() + "")) {
                                        adapter.remove(data.indexOf(item));
                                        int totalCount = presenter.getTotalCount();
                                        presenter.setTotalCount(totalCount - 1);
                                        LiveEventBus.get(
                                                "KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams
                                                        .getParentHashCode(),
                                                Count.class).post(
                                                new Count(presenter.getTotalCount(),
                                                        zoneParams.getIndex()));
                                        break;
                                    }
                                }
                                // Checked after the loop, so deleting the last visible post
                                // switches to the empty placeholder.
                                if (data.isEmpty()) {
                                    showEmpty(ResourceUtils.getString(R.string.tip_no_data));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is forwarded to the vote helper. Other results are left to the
        // superclass.
        if (requestCode == 10086) {
            if (voteHelper != null) {
                voteHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void observePresenterData() {
        // Both streams funnel into finishLoading, so the refresh and load-more indicators stop
        // whichever way a request ends.
        presenter.refreshData.observe(this, result -> {
            onFirstPageLoaded(result);
        });
        presenter.loadMoreData.observe(this, result -> {
            onNextPageLoaded(result);
        });
    }

    private void observeAuthorReply() {
        // Author reply events are acted on only when this zone belongs to the logged-in user (see
        // onAuthorReplyPosted).
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, result -> {
            onAuthorReplyPosted(result);
        });
    }

    private void bindErrorRetry() {
        placeholderView.setPageErrorRetryListener(v -> {
            onErrorRetry(v);
        });
    }

    /**
     * Dispatches a child click by view id. Reply and share are allowed only when reviewStatus is
     * "1". The admin popup is anchored to the clicked row's block icon, and nothing shows if that
     * view cannot be found at the position. Avatar, name and admin flag open the author's page
     * unless the userId is empty. A video cover starts playback at that position.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost data = null;
        try {
            data = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) return;
        if (view.getId() == R.id.replyPost) {
            HapticFeedback.INSTANCE.vibrate();
            if (UserManager.getUserInfo() == null) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            if (!"1".equals(data.getReviewStatus())) {
                return;
            }
            // The true flag is passed to the detail screen so it differs from the plain item
            // click, which uses start.
            VersionInfoActivity.startWithFlag(getActivity(), data.getId(), true);
        } else if (view.getId() == R.id.sharePost) {
            try {
                if (!"1".equals(data.getReviewStatus())) {
                    return;
                }
                ShareInfo info = new ShareInfo(
                        com.lorleno.sports.baselib.utils.TextFormatter.format(data.getContent()),
                        data.getWebShareUrl(),
                        data.getContent(),
                        data.getImgUrl(),
                        data.getWebShareUrl(),
                        data.getId(),
                        "2");
                ShareHelper.share(getActivity(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.ivAdminBlock) {
            View actionbtn = adapter.getViewByPosition(recyclerView, position, R.id.ivAdminBlock);
            if (actionbtn != null) {
                CommunityBlockBean adminUser = new CommunityBlockBean();
                adminUser.setUserId(data.getUserId());
                adminUser.setNickName(data.getNickname());
                adminUser.setPostId(data.getId());
                blockPopup.showActionMenu(adminUser, actionbtn);
            }
        } else if (view.getId() == R.id.headOtherImg || view.getId() == R.id.tvPiostName
                || view.getId() == R.id.tvAdminFlag) {
            if (TextUtils.isEmpty(data.getUserId())) {
                return;
            }
            PuSuActivity.startMessageActivity(context, data.getUserId(), 1);
        } else if (view.getId() == R.id.imgVideoCover) {
            if (videoHelper != null) {
                videoHelper.playAt(position);
            }
        } else if (view.getId() == R.id.share_deleted){
            VersionInfoActivity.start(context, "" + data.getId());
        }
    }

    /**
     * Error retry reloads from the first page, not the failed page.
     */
    private void onErrorRetry(View v) {
        presenter.refresh();
    }

    /**
     * Marks the first post whose id matches as liked and adds one to its like count, for example 7
     * to 8. The current liked state is not checked first.
     */
    private void updateLikeState(String id) {
        if (posts.size() != 0) {
            for (int i = 0; i < posts.size(); i++) {
                CommunityPost item = posts.get(i);
                if (id.equals(item.getId())) {
                    item.setLike(true);
                    int likeCount = item.getLikeCount();
                    item.setLikeCount(likeCount + 1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * The zone count is posted before the null check, so the parent gets the presenter total even
     * when no result arrived. On success, blocked posts are removed before the list is shown. A
     * non-empty page returns early, and an empty page turns off load-more and shows the empty
     * placeholder. On failure, a code of Integer.MIN_VALUE, or any failure while the network is
     * connected, clears the list and shows the empty placeholder. A failure while offline shows
     * the error view with the message so that retry can be used.
     */
    private void onFirstPageLoaded(Resource result) {
        finishLoading();
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(),
                Count.class)
                .post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
        if (result == null) return;
        if (result.isSuccess()) {
            List<CommunityPost> posts = (List<CommunityPost>) result.getData();
            // Blocked posts are removed before the list reaches the adapter. An empty page clears
            // the old data.
            this.posts.clear();
            // Filtering happens before addAll, so hidden posts never reach the shared list.
            if (posts != null && posts.size() > 0) {
                List<CommunityPost> list = (List<CommunityPost>) result.getData();
                removeBlockedPosts(list);
                this.posts.addAll(posts);
            }
            adapter.setNewData(this.posts);
            boolean empty = adapter.getData() == null || adapter.getData().size() <= 0;
            setLoadMoreEnabled(!empty);
            if (!empty) return;
        } else {
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
            } else {
                boolean network = NetworkUtils.isConnected(AppContextHolder.getContext());
                if (network) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                } else {
                    showError(result.getMessage());
                    return;
                }
            }
        }
        showEmpty(ResourceUtils.getString(R.string.tip_no_data));
    }

    /**
     * Appends the filtered page to the adapter's data. If the adapter holds no list, replaceData
     * installs the page instead. A failure code of Integer.MAX_VALUE switches the footer to "no
     * more data". Other failures only stop the loading indicators.
     */
    private void onNextPageLoaded(Resource result) {
        finishLoading();
        if (result == null) return;
        if (result.isSuccess()) {
            List<CommunityPost> posts = (List<CommunityPost>) result.getData();
            if (posts != null && posts.size() > 0) {
                List<CommunityPost> list = (List<CommunityPost>) result.getData();
                removeBlockedPosts(list);
                if (adapter.getData() == null) {
                    adapter.replaceData(posts);
                } else {
                    adapter.getData().addAll(posts);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            int code = result.getCode();
            if (code == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onAuthorReplyPosted(CommunityPost post) {
        if (post != null) {
            if (isCurrentUser()) {
                // The copy is delivered asynchronously to PostInsertCallback, which inserts it at
                // the top and raises the total count.
                CommunityPost.clone(post, new PostInsertCallback(this));
            }
        }
    }

    /**
     * Both ids are compared as strings, so numeric and text id types still match when their
     * printed forms agree.
     */
    private boolean isCurrentUser() {
        return String.valueOf(UserManager.getUserId())
                .equals(String.valueOf(zoneParams.getUserId()));
    }

    /**
     * Filtering is skipped completely while ReviewSwitch is enabled. Otherwise any post whose
     * circleName contains AppConfig's hidden circle name is removed from the given list, and posts
     * with an empty circleName are kept. The list is changed in place through its iterator. If it
     * does not support removal, the exception is caught and printed, and the list is left as far
     * as filtering got.
     */
    private void removeBlockedPosts(List<?> list) {
        if (ReviewSwitch.isEnabled()) {
            return;
        }
        try {
            Iterator<?> iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next != null && next instanceof CommunityPost) {
                    CommunityPost topicObject = (CommunityPost) next;
                    if (TextUtils.isEmpty(topicObject.circleName)) {
                        continue;
                    }
                    if (topicObject.circleName.contains(AppConfig.getHiddenCircleName())) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, because the caller does not know which
     * one started the request.
     */
    private void finishLoading() {
        showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Hiding the page pauses video. Becoming visible does nothing here, since updateVideoPlayback
     * acts only on false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoPlayback(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateVideoPlayback(true) has no effect, so resuming never restarts playback on its own.
        if (getUserVisibleHint()) {
            updateVideoPlayback(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVideoPlayback(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player that initView attached to the RecyclerView.
        if (videoHelper != null) {
            videoHelper.release();
        }
    }

    /**
     * Only pauses, and only when the helper exists and the page is not visible.
     */
    private void updateVideoPlayback(boolean isVisibleToUser) {
        if (videoHelper != null && !isVisibleToUser) {
            videoHelper.pause();
        }
    }

    private void openLogin() {
        // Started for a result with request code 3000 from the hosting activity.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    private void checkUserFreeze() {
        // The server answers whether the user has a freeze record. False opens the post composer,
        // and true shows the freeze toast. Request failures are ignored without any feedback.
        new CommunityApi().judgeUserFreeze(new HttpCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean hasFreezeRecord) {
                if (!hasFreezeRecord) {
                    LMulGuestActivity.start(PersonalPostReleaseFragment.this.getContext());
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.login_tip_freeze));
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }
}
