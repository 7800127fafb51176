/*
 * Shows the user's collected posts in a pull-to-refresh, paged list grouped by date under sticky
 * headers. Pages come from PostIndexCollectionVM's postsData and morePostsData into the posts list
 * the adapter was built on. That list is edited in place and then notified, with blocked posts
 * filtered out while the review switch is off. Changes made on other screens arrive as
 * LiveEventBus events for uncollect, comment, like and admin delete, and only the matching rows
 * are updated. initListener must run after initView, since it uses the adapter and placeholder
 * that initView sets up.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.common.widget.sticky.StickyDecoration;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.adapter.PostCollection2Adapter;
import com.lorleno.sports.qmty1.ui.community.bean.CommunityPlayInfo;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.presenter.PostIndexCollectionVM;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.lorleno.sports.qmty1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.AppConfig;

import display.DensityUtils;

import io.reactivex.disposables.CompositeDisposable;

import helper.VideoAutoPlayHelper;
import helper.VoteHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.prefs.NetworkUtils;

import app.popup.CommunityPostAdminPopup;

import feed.PostActionHelper;
import com.lorleno.sports.baselib.utils.TextFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import review.ReviewSwitch;

import router.ArouterHelper;

import mainthread.MainScheduler;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import user.UserInfoManager;

import share.ShareInfo;

/**
 * 收藏的帖子列表
 */
public class PostIndexCollectionFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    /**
     * The same instance is handed to the adapter in initView and is never reassigned; refreshes
     * clear and refill it, so edits followed by a notify call reach the screen.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private PostIndexCollectionVM viewModel;
    private LinearLayoutManager layoutManager;
    private PostCollection2Adapter adapter;
    /**
     * Holds the position lookups started by the uncollect listener; it is created in initListener
     * and disposed in onDestroy.
     */
    private CompositeDisposable disposables;
    private VideoAutoPlayHelper videoHelper;
    /**
     * Created in initView; vote clicks are ignored while it is still null.
     */
    private VoteHelper<CommunityPost> voteHelper;
    private CommunityPostAdminPopup actionHelper;

    public static PostIndexCollectionFragment newInstance() {
        return new PostIndexCollectionFragment();
    }

    /**
     * Removes, through the iterator, each CommunityPost whose non-empty circleName contains
     * AppConfig.getFilterWord(); nulls and other element types stay. The pass runs only while
     * ReviewSwitch is off, and an exception ends it early, keeping the removals already made.
     */
    private void removeBlockedPosts(List list) {
        // 需要过滤屏蔽的帖子
        if (!ReviewSwitch.isOn()) {
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    if (obj == null) continue;
                    if (obj instanceof CommunityPost) {
                        CommunityPost post = (CommunityPost) obj;
                        if (!TextUtils.isEmpty(post.circleName) && post.circleName.contains(AppConfig.getFilterWord())) {
                            it.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_post_index_collection;
    }


    @Override
    protected void initView() {

        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefreshLayout();

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostCollection2Adapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);

        // 按日期分组的吸顶标题
        SectionHeaderProvider headerProvider = new SectionHeaderProvider() {
            @Override
            public String getGroupName(int position) {
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatPostDate(post.getPostDate()));
                    }
                    return post.getTempDate();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated on every call and filled with the same cached
                // date as getGroupName; on failure the header comes back without text.
                View header = getLayoutInflater().inflate(LayoutRes.item_sticky_date_header,null,false);
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatPostDate(post.getPostDate()));
                    }
                    TextView tv = header.findViewById(IdRes2.tv_date);
                    tv.setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return header;
            }
        };

        // Headers are 30dp tall; the decoration gets its own new LinearLayoutManager rather than
        // the layoutManager field.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30f), new LinearLayoutManager(getContext()), headerProvider);


        voteHelper = new VoteHelper<>(this, adapter);
        // Relies on initViewModel having already created videoHelper.
        videoHelper.attach(getActivity(), recyclerView);
        actionHelper = new CommunityPostAdminPopup(getActivity(),this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Results of both calls come back through the LiveData observers set in observeViewModel, not
     * as return values.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initListener() {

        // Must exist before any bus event is delivered, because the uncollect observer adds its
        // lookups to it.
        disposables = new CompositeDisposable();
        observeViewModel();
        setupErrorRetry();

        // 收藏变化
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        // Scans posts for the uncollected id, then removes each reported row on
                        // the main thread.
                        disposables.add(findPostPosition(id)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(position -> removeCollectedPost(position)));
                    }

                    private void removeCollectedPost(int position) throws Exception {
                        removePostAt(position);
                    }
                });

        // 点赞评论变化
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost post) {
                        // For a post of type 1 the event's reply id is matched; for other types
                        // the post's own id is matched. The first row whose postId equals it gets
                        // SonNum + 1 and is redrawn. Example: postType 1 with replyId 42 raises
                        // the row with postId "42" from 3 to 4.
                        String comment_id = "";
                        if (post.getPostType() == 1) {
                            comment_id = String.valueOf(post.getReplyId());
                        } else {
                            comment_id = String.valueOf(post.getId());
                        }
                        if (posts.size() == 0) return;
                        for (int i = 0, length = posts.size(); i < length; i++) {
                            CommunityPost myData = posts.get(i);
                            int comment_count = myData.getSonNum();
                            if (comment_id.equals(myData.getPostId())) {
                                myData.setSonNum(comment_count + 1);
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

        // 其它地方的点赞变化
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, this::onPostLiked);

        // Removes only the first row whose id matches from the adapter's data and notifies that
        // single position, then stops the loop.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String toBeDeletedPostId) {
                if (posts.size() == 0) return;
                for (int i = 0, length = posts.size(); i < length; i++) {
                    CommunityPost dynamicMessageResult = posts.get(i);
                    if (toBeDeletedPostId.equals(dynamicMessageResult.getPostId())) {
                        try {
                            adapter.getData().remove(dynamicMessageResult);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> this.onItemChildClick(adapter, view, position));
        // A tap on a row opens VersionInfoActivity with the post id; a bad position is caught and
        // ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CommunityPost data = (CommunityPost) adapter.getData().get(position);
                    VersionInfoActivity.start(mContext,""+data.getPostId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout itemView, CommunityPost data, VoteItem item) {
                if (voteHelper != null) {
                    voteHelper.onVoteItemClick(itemView, data, item);
                }
            }
        });
    }

    /**
     * The adapter shows admin controls only when getIsNewsAdmin() is exactly 1.
     */
    @Override
    protected void loadData() {
        viewModel.refresh();
        adapter.setAdmin(1 == UserInfoManager.getInstance().getUserInfo().getIsNewsAdmin());
    }

    /**
     * Creates the view model and the video helper that initView later attaches to the list.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PostIndexCollectionVM.class);
        videoHelper = new VideoAutoPlayHelper(new CommunityPlayInfo());
    }

    @Override
    protected void onClickView(View view) {

    }

    private void observeViewModel() {
        viewModel.postsData.observe(this, res -> this.onPostsLoaded(res));
        viewModel.morePostsData.observe(this, res -> this.onMorePostsLoaded(res));
    }

    private void setupErrorRetry() {
        placeholderView.setPageErrorRetryListener(view -> this.onRetry(view));
    }

    /**
     * Marks the first row with this id as liked and adds one to its count, so a count of 9 shows
     * 10; later rows are not looked at.
     */
    private void onPostLiked(String postId) {
        if (posts.size() == 0) return;
        for (int i = 0, length = posts.size(); i < length; i++) {
            CommunityPost result = posts.get(i);
            if (postId.equals(result.getPostId())) {
                result.setLike(true);
                result.setLikeCount(result.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Routes a child click by view id; an item that can't be read ends the click. A like needs a
     * logged-in user, or the login route opens, and an already-liked post is skipped. The more
     * menu opens only if the adapter can find that row's iv_more view to anchor on.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost data = null;
        try {
            data = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) return;
        if (view.getId() == IdRes2.ll_like) {
            if (UserManager.getUser() == null) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            if (!data.isLike()) {
                doLike(data, position, view);
            }
        } else if (view.getId() == IdRes2.ll_share) {
            try {
                // 分享
                ShareInfo info = new ShareInfo(
                        TextFormatter.format(data.getContent()),
                        data.getWebShareUrl(),
                        data.getContent(),
                        data.getImgUrl(), data.getWebShareUrl(),
                        data.getPostId(),
                        String.valueOf(2));
                ShareHelper.share(getActivity(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.iv_more) {
            View openV = adapter.getViewByPosition(recyclerView, position, IdRes2.iv_more);
            if (openV != null) {
                CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                communityBlockBean.setUserId(String.valueOf(data.getPostUserId()));
                communityBlockBean.setNickName(data.getNickname());
                communityBlockBean.setPostId(""+data.getPostId());
                actionHelper.showActionMenu(communityBlockBean,openV);
            }
        }else if (view.getId() == IdRes2.iv_avatar || view.getId() == IdRes2.tv_nickname || view.getId() == IdRes2.ll_user_info){
            PuSuActivity.startMessageActivity(mContext, String.valueOf(data.getPostUserId()), 1);
        }else if(view.getId() == IdRes2.video_player){// 视频
            if (videoHelper != null) videoHelper.play(position);
        }else if (view.getId() == IdRes2.ll_comment) {
            VersionInfoActivity.start(mContext,""+data.getPostId());
        }else if (view.getId() == IdRes2.tv_collect) {
            try {
                String postId = ((CommunityPost) adapter.getItem(position)).getPostId();
                // The button stays disabled until CollectCallback re-enables it, so repeated taps
                // can't send a second request while one is pending.
                view.setEnabled(false);
                viewModel.cancelCollect(postId, new CollectCallback(PostIndexCollectionFragment.this, PostIndexCollectionFragment.this, view, postId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void doLike(CommunityPost item, int position, View view) {
        PostActionHelper.like(item.getPostId(), view, item, this);
    }


    /**
     * On success the list is replaced and filtered, and load-more stays on only while rows remain.
     * A failure with a code other than Integer.MIN_VALUE while offline shows the error page and
     * keeps the rows; any other failure clears the list. Example: 5 posts with 2 blocked show 3
     * rows, but if all 5 are blocked the empty view appears.
     */
    private void onPostsLoaded(Resource<List<CommunityPost>> res) {
        finishLoading();
        if (res == null) return;
        if (res.isSuccess()) {
            List<CommunityPost> list = res.getData();
            this.posts.clear();
            this.posts.addAll(list);
            if (posts != null && posts.size() > 0) {
                removeBlockedPosts(posts);
                adapter.notifyDataSetChanged();
            }
            boolean hasData = true;
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                hasData = false;
            }
            setLoadMoreEnabled(hasData);
            if (hasData) return;
        } else {
            if (res.getCode() != Integer.MIN_VALUE && !NetworkUtils.isConnected(AppContextHolder.getContext())) {
                showError(res.getMessage());
                return;
            }
            posts.clear();
            adapter.notifyDataSetChanged();
            setLoadMoreEnabled(false);
        }
        showEmpty(ResourceUtils.getString(StringRes.no_collection_data));
    }

    /**
     * Appends a filtered next page to the adapter's data and redraws everything. A failure with
     * code Integer.MAX_VALUE marks the end of paging; other failures only stop the spinners.
     */
    private void onMorePostsLoaded(Resource<List<CommunityPost>> res) {
        finishLoading();
        if (res == null) return;
        if (res.isSuccess()) {
            List<CommunityPost> datas = res.getData();
            if (datas != null && datas.size() > 0) {
                removeBlockedPosts(res.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(datas);
                } else {
                    adapter.getData().addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (res.getCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
    }

    private void onRetry(View view) {
        this.viewModel.refresh();
    }

    /**
     * Runs before the result is checked, so both the refresh and the load-more indicators stop
     * even for a null result.
     */
    private void finishLoading() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Ignores indexes outside the list; after removal the whole list is redrawn, and removing the
     * last row shows the empty placeholder.
     */
    private void removePostAt(int position) {
        if (posts == null || position < 0 || posts.size() <= position) return;
        CommunityPost post = posts.get(position);
        if (posts.contains(post)) {
            posts.remove(post);
        }
        adapter.notifyDataSetChanged();
        if (posts.size() == 0) {
            placeholderView.showEmpty(ResourceUtils.getString(StringRes.no_collection_data));
        }
    }

    /**
     * Each subscription scans posts when it subscribes and emits every index whose id string
     * matches, or nothing if no post matches.
     */
    private Observable<Integer> findPostPosition(String postId) {
        return Observable.create(emitter -> emitPostPosition(postId, emitter));
    }

    private void emitPostPosition(String postId, ObservableEmitter<Integer> emitter) throws Exception {
        List<CommunityPost> datas = posts;
        for (int i = 0, length = datas.size(); i < length; i++) {
            CommunityPost bean = datas.get(i);
            if (postId.equals(String.valueOf(bean.getPostId()))) {
                emitter.onNext(i);
            }
        }
    }

    /**
     * Disposes pending position lookups and releases the video player along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (videoHelper != null) videoHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }

    /**
     * Fragment 可见性发生变化时回调
     */
    private void onVisibilityChanged(boolean visible) {
        if (videoHelper != null && !visible) videoHelper.pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
    }
}
