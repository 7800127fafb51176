/*
 * Shows a user's collected community posts in a list grouped under sticky date headers. The list
 * is loaded through a presenter whose refresh and load-more results arrive as LiveData. The posts
 * field is the list handed to the adapter at construction, and several handlers look rows up in it
 * by position and notify the adapter at that same position. Event-bus messages for collect,
 * uncollect, like, comment-like and admin delete either patch the list or reload it. Each full
 * load or removal posts the total back to the parent tab on a key suffixed with the parent hash
 * code from ZoneParams. Video playback pauses when the page is paused or hidden and is released on
 * destroy.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import app.network.AppConfig;

import app.popup.CommunityPostAdminPopup;

import feed.PostActionHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.lorleno.sports.common.widget.sticky.StickyDecoration;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;
import com.lorleno.sports.qmty1.ui.community.adapter.PostCollectionAdapter;
import com.lorleno.sports.qmty1.ui.community.bean.CommunityPlayInfo;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.vm.community.PostPersonalCollectionPresenter;
import com.lorleno.sports.qmty1.widget.VoteLayout;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import display.DensityUtils;

import app.core.prefs.NetworkUtils;

import router.ArouterHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import review.ReviewSwitch;

import resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import share.ShareInfo;

import helper.VideoAutoPlayHelper;
import helper.VoteHelper;

public class PersonalPostCollectionFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private PostCollectionAdapter adapter;
    /**
     * Created in observeEvents and disposed in onDestroy. It holds the index lookups started by
     * removeCollectedPost.
     */
    private CompositeDisposable disposables;
    private CommunityPostAdminPopup blockPopup;
    private VoteHelper<CommunityPost> voteHelper;
    private VideoAutoPlayHelper videoHelper;
    /**
     * Read from the arguments in initViewModel, or an empty ZoneParams when none is present. It
     * supplies the user id compared with the logged-in user, the tab index and the parent hash
     * code used for count events.
     */
    private ZoneParams zoneParams;

    private PostPersonalCollectionPresenter presenter;
    /**
     * The same list instance is given to the adapter in initView, and the handlers below search it
     * by position.
     */
    private List<CommunityPost> posts = new ArrayList<>();

    /**
     * Runs only when ReviewSwitch is off. It removes in place, through the iterator, each post
     * whose circle name is non-empty and contains the configured filter keyword, and it skips null
     * and non-post entries. Any exception ends the pass, is printed, and leaves the remaining
     * items untouched.
     */
    private void filterBlockedPosts(List<?> items) {
        if (!ReviewSwitch.isEnabled()) {
            try {
                for (Iterator<?> iterator = items.iterator(); iterator.hasNext(); ) {
                    final Object item = iterator.next();
                    if (null == item || !(item instanceof CommunityPost)) {
                        continue;
                    } else {
                        CommunityPost post = (CommunityPost) item;
                        if (!TextUtils.isEmpty(post.circleName)
                                && post.circleName.contains(AppConfig.getFilterKeyword())
                                ) {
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
     * Refresh results replace the list and update the tab count. Load-more results are appended.
     */
    private void observePresenter() {
        presenter.refreshData.observe(this, result -> onListLoaded(result));
        presenter.loadMoreData.observe(this, result -> onMoreLoaded(result));
    }

    /**
     * Retrying from the error page repeats a full refresh, not a load-more.
     */
    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(view -> onRetry(view));
    }

    /**
     * Compares the logged-in user id, as text, with the zone's user id. Uncollect events therefore
     * remove rows only when the viewer is looking at their own collection.
     */
    private boolean isSelfPosts() {
        return String.valueOf(UserManager.getUserId()).equals(zoneParams.getUserId());
    }

    private void removeIfSelf(Integer index) throws Exception {
        if (isSelfPosts()) {
            removePostAt(index);
        }
    }

    /**
     * The index search runs inside the observable and its result is delivered on the main thread,
     * where removeIfSelf deletes the row. A result of -1 (not found) is dropped by the range check
     * in removePostAt.
     */
    private void removeCollectedPost(String postId) {
        disposables.add(
                findPostIndexObservable(postId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(index -> removeIfSelf(index))
        );
    }

    /**
     * Marks the first post whose id matches as liked, adds one to its like count and redraws only
     * that row. If nothing matches, the list is unchanged.
     */
    private void markPostLiked(String topicId) {
        if (posts.size() == 0) return;
        for (int i = 0; i < posts.size(); i++) {
            final CommunityPost item = posts.get(i);
            if (topicId.equals(String.valueOf(item.getPostId()))) {
                item.setLike(true);
                item.setLikeCount(item.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Dispatches on the clicked child view's id. Like requires a logged-in user, otherwise the
     * login screen opens, and it does nothing for posts already liked. Share, the more menu, the
     * author views, the video and the detail link each act on the post at this position. If the
     * position does not resolve to a post, the click ends silently.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost item = null;
        try {
            item = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == item) return;

        if (view.getId() == IdRes2.like_view) {
            if (null == UserManager.getUser()) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            if (!item.isLike()) {
                doLike(item, position, view);
            }
        } else if (view.getId() == IdRes2.share_view) {
            try {
                ShareInfo shareInfo = new ShareInfo(
                        com.lorleno.sports.baselib.utils.TextFormatter.format(item.getContent())
                        , item.getWebShareUrl(), item.getContent(), item.getImgUrl()
                        , item.getWebShareUrl(), item.getPostId(), "2");
                ShareHelper.share(getActivity(), shareInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.more_view) {
            // The admin popup anchors on this row's own more view. When that view cannot be found
            // (null), no menu is shown.
            View anchorView = adapter.getViewByPosition(recyclerView, position, IdRes2.more_view);
            if (null != anchorView) {
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(item.getPostUserId());
                blockBean.setNickName(item.getNickname());
                blockBean.setPostId(item.getPostId());

                blockPopup.showActionMenu(blockBean, anchorView);
            }
        } else if (view.getId() == IdRes2.user_avatar || view.getId() == IdRes2.user_nickname || view.getId() == IdRes2.user_info) {
            PuSuActivity.startMessageActivity(context, String.valueOf(item.getPostUserId()), 1);
        } else if (view.getId() == IdRes2.video_player) {
            if (null != videoHelper) {
                videoHelper.play(position);
            }
        } else if (view.getId() == IdRes2.post_detail_view) {
            VersionInfoActivity.start(context, item.getPostId() + "");
        }
    }

    /**
     * Posts the presenter's total to the parent tab before looking at the result, so the title
     * updates even when the load fails. A success with items filters them, replaces the data and
     * returns if any remain. An empty success, code Integer.MIN_VALUE, or any other failure while
     * online ends in the empty placeholder. A failure with no network shows the error message
     * instead.
     */
    private void onListLoaded(Resource result) {
        finishLoading();
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class)
                .post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
        if (null == result) return;
        if (result.isSuccess()) {
            List<CommunityPost> list = (List<CommunityPost>) result.getData();
            if (list != null && list.size() > 0) {
                // Filtering happens before replaceData, so hidden posts never reach the adapter.
                filterBlockedPosts((List<CommunityPost>) result.getData());
                adapter.replaceData(list);
            } else {
                adapter.replaceData(new ArrayList<>());
            }
            // Checked after filtering, so a page whose posts were all filtered out is treated as
            // empty and falls through to showEmpty.
            final boolean dataExisted = null != adapter.getData() && adapter.getData().size() > 0;
            setHasData(dataExisted);
            if (dataExisted) return;
        } else if (result.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            setHasData(false);
        } else if (!NetworkUtils.isConnected(app.AppContextHolder.getContext())) {
            showError(result.getMessage());
            return;
        } else {
            adapter.setNewData(new ArrayList<>());
            setHasData(false);
        }
        showEmpty(ResourceUtils.getString(StringRes.empty_data));
    }

    /**
     * Appends the filtered items to the existing data and redraws every row, while an empty page
     * leaves the data as it was. Code Integer.MAX_VALUE marks the end of the data and turns off
     * further load-more. Other failures only stop the spinners.
     */
    private void onMoreLoaded(Resource result) {
        finishLoading();
        if (null == result) return;
        if (result.isSuccess()) {
            List<CommunityPost> list = (List<CommunityPost>) result.getData();
            if (list != null && list.size() > 0) {
                filterBlockedPosts((List<CommunityPost>) result.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onRetry(View view) {
        presenter.refresh();
    }

    /**
     * Linear scan over posts that compares ids as text. It emits the first matching index, or -1
     * when no post matches, and in either case emits exactly one value.
     */
    private void findPostIndex(String postId, ObservableEmitter<Integer> e) throws Exception {
        int index = -1;
        int i = 0;
        final List<CommunityPost> items = posts;
        while (i < items.size()) {
            CommunityPost item = items.get(i);
            if (postId.equals(String.valueOf(item.getPostId()))) {
                index = i;
                e.onNext(index);
                return;
            }
            i++;
        }
        e.onNext(-1);
    }

    private void doLike(CommunityPost item, int position, View view) {
        PostActionHelper.like(item.getPostId(), view, item, this);
    }

    // region Data processing

    private Observable<Integer> findPostIndexObservable(String postId) {
        // The scan runs when the observable is subscribed, on the subscribing thread, because no
        // subscribeOn is applied.
        return Observable.create(e -> findPostIndex(postId, e));
    }

    // endregion Data processing

    public static PersonalPostCollectionFragment newInstance(ZoneParams zoneParams) {
        PersonalPostCollectionFragment fragment = new PersonalPostCollectionFragment();

        Bundle bundle = new Bundle();
        // The key "params" has to match the one read back in initViewModel.
        bundle.putSerializable("params", zoneParams);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the load, and
     * hides the loading overlay.
     */
    private void finishLoading() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Pauses only when the page becomes hidden. Becoming visible does not resume playback.
     */
    private void pauseVideo(boolean isVisibleToUser) {
        if (null != videoHelper) {
            if (!isVisibleToUser) {
                videoHelper.pause();
            }
        }
    }

    /**
     * Ignores out-of-range positions, including -1. After removing a post, it shows the empty
     * placeholder when none are left and lowers the presenter's total by one before posting it to
     * the parent tab. For example, a total of 5 becomes 4, and the parent's title for this index
     * then ends in "(4)".
     */
    private void removePostAt(int position) {
        if (null != posts && position >= 0 && posts.size() > position) {
            final CommunityPost item = posts.get(position);
            if (posts.contains(item)) {
                posts.remove(item);
            }
            adapter.notifyDataSetChanged();
            if (posts.size() == 0) {
                placeholderView.showEmpty(ResourceUtils.getString(StringRes.empty_data));
            }
            if (null != adapter.getData()) {
                presenter.setTotalCount(presenter.getTotalCount() - 1);
                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class)
                        .post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void observeEvents() {
        // Must exist before any uncollect event is handled, because removeCollectedPost adds its
        // lookups to it.
        disposables = new CompositeDisposable();
        observePresenter();
        setRetryListener();

        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class)
                .observe(this, topicId -> {
                    removeCollectedPost(topicId);
                });

        // The event carries only a topic id, so a new collection reloads the whole list from the
        // presenter instead of inserting a row.
        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String topicId) {
                        presenter.refresh();
                    }
                });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(final CommunityPost post) {
                        //点赞评论
                        final String topicId = post.getPostType() == 1 ? String.valueOf(post.getReplyId()) : String.valueOf(post.getId());

                        if (posts.size() == 0) return;
                        for (int i = 0; i < posts.size(); i++) {
                            final CommunityPost item = posts.get(i);
                            int sonNum = item.getSonNum();
                            if (topicId.equals(String.valueOf(item.getPostId()))) {
                                item.setSonNum(sonNum + 1);
                                try {
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, topicId -> {
                    markPostLiked(topicId);
                });

        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String s) {
                // Removes the first matching post from the adapter's data and animates only that
                // row, using the index found in posts as the adapter position.
                if (posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    final CommunityPost item = posts.get(i);
                    if (s.equals(String.valueOf(item.getPostId()))) {
                        try {
                            adapter.getData().remove(item);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Tapping anywhere on a row opens the detail page for that post's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                try {
                    CommunityPost communityPost =
                            (CommunityPost) adapter.getData().get(position);

                    VersionInfoActivity.start(context, communityPost.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Vote taps go through voteHelper, which initView builds from this fragment and the
        // adapter. Before that point, votes are ignored.
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost vote, VoteItem item) {
                if (null != voteHelper) {
                    voteHelper.vote(voteLayout, vote, item);
                }
            }
        });
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_personal_post_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // Shows the loading state, starts the first refresh, and marks the adapter as admin when
        // the current user's admin field equals 1.
        showLoading();
        presenter.refresh();
        adapter.setAdmin(1 == user.UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        Bundle bundle;
        Bundle arguments = getArguments();
        bundle = null == arguments ? new Bundle() : arguments;
        // Only a ZoneParams value is accepted. Anything else, or nothing, leaves an empty
        // ZoneParams, whose user id then feeds both the presenter and isSelfPosts.
        Object serializable = bundle.getSerializable("params");
        if (null != serializable && serializable instanceof ZoneParams) {
            zoneParams = (ZoneParams) serializable;
        }
        if (null == zoneParams) {
            zoneParams = new ZoneParams();
        }

        presenter = getViewModel(PostPersonalCollectionPresenter.class);

        // The presenter receives the same ZoneParams object that this fragment keeps for count
        // events and isSelfPosts.
        presenter.setParams(zoneParams);

        // Created here so that initView can attach it to the recycler view. onDestroy releases it.
        videoHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        initRefreshLayout();

        // posts is passed in directly, so this field and the adapter start out sharing one list.
        adapter = new PostCollectionAdapter(getActivity(), posts);

        recyclerView.setAdapter(adapter);

        // Groups rows by the post date formatted with its weekday, cached on each post in tempDate
        // so the formatter runs at most once per post. A failed lookup yields an empty group name.
        SectionHeaderProvider headerProvider = new SectionHeaderProvider() {
            @Override
            public String getGroupName(int position) {
                String tempDate = "";
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.formatDateWithWeek(post.getPostDate()));
                    }
                    tempDate = post.getTempDate();
                } catch (Exception e) {
                    tempDate = "";
                }
                return tempDate;
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated on each call and filled with the same cached
                // date that getGroupName returns.
                View headerView = getLayoutInflater().inflate(LayoutRes.item_sticky_header, null, false);
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.formatDateWithWeek(post.getPostDate()));
                    }
                    ((TextView) headerView.findViewById(IdRes2.header_date)).setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headerView;
            }
        };

        // The header height is 30 dp converted to pixels, and a new LinearLayoutManager is passed
        // in along with the header provider.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F),
                new LinearLayoutManager(getContext()), headerProvider);

        voteHelper = new VoteHelper<>(this, adapter);

        videoHelper.attach(getActivity(), recyclerView);

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
        blockPopup = new CommunityPostAdminPopup(getActivity(), this);
    }

    @Override
    protected void afterViewInflate(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any pending index lookups so that none of them remove rows after destruction.
        if (null != disposables) {
            disposables.dispose();
        }

        if (null != videoHelper) {
            videoHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The parent zone forwards its own hint to the current page, so hiding the zone also
        // pauses this page's video.
        pauseVideo(isVisibleToUser);
    }
}
