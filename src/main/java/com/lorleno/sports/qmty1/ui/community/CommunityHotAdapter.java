/*
 * Binds a mixed community feed in which each entry's item type picks one of three layouts: type 0
 * is a horizontal strip of hot circles, type 1 is a best-posts block and type 2 is a single post.
 * Post binding wires text expansion, image preview, video and vote taps, and registers the author,
 * reply, like, comment, share, circle and menu views as child clicks for the caller's item child
 * click listener. The play and vote listeners are fields set through setters and read at click
 * time, while the footer flag is read at bind time. Subclasses override convertPost and call super
 * first, then adjust the row.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.circle.ui.activity.UnRegActivity;
import com.lorleno.sports.circle.ui.adapter.CircleHotAdapter;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.widget.textview.ExpandableTextView;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBestPostList;
import com.lorleno.sports.qmty1.ui.community.data.CommunityHotCircle;
import com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity;
import com.lorleno.sports.qmty1.widget.BestPostsItemView;
import com.lorleno.sports.qmty1.widget.CommunityContentView;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.lorleno.sports.qmty1.widget.VoteLayout;

import app.click.DebouncedClickListener;
import app.community.CommunityCircle;
import app.core.prefs.LayoutManagers;
import app.util.LoginHelper;

import text.TextFormatter;

import expand.ExpandState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import res.IdRes2;
import res.LayoutRes;

import callback.FaceClickListener;

import java.util.List;

/**
 * 社区热门话题列表适配器（热门 多功能列表 包括热门圈子、贴吧精选）
 */
public class CommunityHotAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final int mode = 1;

    /**
     * Applied to each post row's footerView during binding, so rows already on screen keep the old
     * visibility until they are bound again.
     */
    private boolean showFooter = false;
    private OnPlayItemChildClickListener playItemClickListener;
    private VoteItemClickListener<CommunityPost> voteItemClickListener;

    /**
     * @param data A new data source.
     */
    public CommunityHotAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: 热门圈子, 1: 精选帖子, 2: 帖子
        addItemType(0, LayoutRes.itemHotCircles);
        addItemType(1, LayoutRes.itemBestPosts);
        addItemType(2, LayoutRes.itemPost);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        final int type = item.getItemType();
        // The item type selects the branch, and the instanceof check stops a mismatched class from
        // being cast. An item whose type and class disagree, or whose type is not 0, 1 or 2, is
        // left unbound.
        switch (type) {
            case 0:
                if (item instanceof CommunityHotCircle)
                    convertHotCircles(helper, ((CommunityHotCircle) item).getHotCircleList());
                break;
            case 1:
                if (item instanceof CommunityBestPostList)
                    convertBestPosts(helper, (CommunityBestPostList) item);
                break;
            case 2:
                if (item instanceof CommunityPost)
                    convertPost(helper, (CommunityPost) item, position);
                break;
        }
    }

    private void convertBestPosts(BaseViewHolder helper, CommunityBestPostList item) {
        BestPostsItemView bestPostsView = helper.getView(IdRes2.bestPostsView);
        bestPostsView.bindData(item.getBestPosts());
        // Taps inside the best-posts view are routed to onBestPostClick, which opens the tapped
        // circle's detail screen.
        bestPostsView.setOnItemClickListener((data, position) -> onBestPostClick(data, position));
    }

    protected void convertPost(BaseViewHolder helper, final CommunityPost item, final int position) {
        final CommunityContentView contentView = helper.getView(IdRes2.contentView);
        final ExpandableTextView expandTextView = contentView.findViewById(IdRes2.contentText);
        // Any expand-state change of the post text opens the detail screen for item.id, so tapping
        // the text navigates instead of only toggling expansion.
        expandTextView.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpandStateChanged(ExpandState expandState) {
                //下面这个是点击文字整体的逻辑
                VersionInfoActivity.start(mContext, item.id);
            }
        }, false);

        contentView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int index) {
                // The preview opens only when the post has at least one image, starting at the
                // index given by the callback. The post text is formatted for the caption, and the
                // last argument is the string "2".
                List<String> allImages = item.getPostImgLists();
                boolean hasImage = allImages != null && !allImages.isEmpty();
                if (hasImage) {
                    LoginHelper.openImagePreview(mContext, allImages, index, TextFormatter.format(item.content), item.webShareUrl, item.content, item.webShareUrl, item.id, ""+2);
                }
            }
        });

        // These child clicks go to the adapter's item child click listener.
        helper.addOnClickListener(
                IdRes2.user_avatar,
                IdRes2.user_name,
                IdRes2.reply_avatar,
                IdRes2.reply_nickname,
                IdRes2.like_layout,
                IdRes2.comment_layout,
                IdRes2.reply_layout,
                IdRes2.share_layout,
                IdRes2.circle_layout,
                IdRes2.more_menu
        );

        // The player container is optional on the content view. When it is present, taps are
        // debounced and reported with the bind-time position, and nothing happens while
        // playItemClickListener is null.
        if (contentView.getPlayerContainer() != null) {
            contentView.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (playItemClickListener != null) {
                        playItemClickListener.onPlayItemChildClick(position);
                    }
                }

            });
        }

        contentView.setPost(item);
        // Tagging the row view with its holder lets code that holds only the view get the holder
        // back.
        helper.itemView.setTag(helper);

        if (contentView.getNewsPrepareView() != null) {
            //普通模式有点击回调
            contentView.getNewsPrepareView()
                    .setOnSimpleModeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In simple mode, a tap on the prepare view is passed on as a click on
                            // the whole row.
                            helper.itemView.performClick();
                        }
                    });
        }

        if (contentView.getVoteView() != null) {
            // The vote view reports the Vote it holds. The adapter passes the enclosing
            // CommunityPost instead, so the outer listener learns which post was voted on.
            contentView.getVoteView().setOnItemClickListener(new VoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout voteLayout, Vote data, VoteItem voteItem) {
                    if (voteItemClickListener != null) {
                        voteItemClickListener.onVoteItemClick(voteLayout, item, voteItem);
                    }
                }
            });
        }

        helper.setVisible(IdRes2.footerView, showFooter);
    }

    /**
     * Null circle entries are ignored. The numeric id is turned into a String because the detail
     * screen takes one.
     */
    private void onBestPostClick(CommunityCircle data, int position) {
        if (data != null) {
            VersionInfoActivity.start(mContext, "" + data.id);
        }
    }

    private void convertHotCircles(BaseViewHolder helper, List<CircleHotItemBean> circleList) {
        //setup recycler
        RecyclerView hotCircleList = (RecyclerView) helper.getView(IdRes2.hotCircleList);
        // A new layout manager and a new CircleHotAdapter are created on every bind of this row,
        // replacing any left from an earlier bind.
        hotCircleList.setLayoutManager(LayoutManagers.createSmoothHorizontalLayoutManager(mContext));

        //setup adapter
        final CircleHotAdapter hotCirclesAdapter = new CircleHotAdapter(circleList);
        hotCircleList.setAdapter(hotCirclesAdapter);
        hotCirclesAdapter.setOnItemClickListener((adapter1, view, position) -> onHotCircleItemClick(hotCirclesAdapter, adapter1, view, position));

        //setup arrow
        View arrowLeft = helper.getView(IdRes2.arrowLeft);
        View arrowRight = helper.getView(IdRes2.arrowRight);
        // Clearing first keeps a single arrow listener on the strip; otherwise a recycled row
        // would gain one more listener on each bind.
        hotCircleList.clearOnScrollListeners();
        hotCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The arrows update only when scrolling stops. The left arrow hides when the first
                // attached child's layout position is 0, and the right arrow hides when the last
                // attached child is the adapter's final item. For example, with 10 circles and
                // children 3 to 9 attached, the left arrow shows and the right one hides. Before
                // the first scroll, the arrows keep whatever visibility the layout or an earlier
                // bind gave them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstCompletelyVisibleItemPosition = hotCircleList.getChildLayoutPosition(hotCircleList.getChildAt(0));
                    int lastVisibleItemPosition = hotCircleList.getChildLayoutPosition(hotCircleList.getChildAt(hotCircleList.getChildCount() - 1));
                    if (firstCompletelyVisibleItemPosition == 0) {
                        arrowLeft.setVisibility(View.GONE);
                    } else {
                        arrowLeft.setVisibility(View.VISIBLE);
                    }
                    if (lastVisibleItemPosition == hotCircleList.getAdapter().getItemCount() - 1) {
                        arrowRight.setVisibility(View.GONE);
                    } else {
                        arrowRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void onHotCircleItemClick(CircleHotAdapter hotCirclesAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped circle by position in the strip's own adapter and opens its circle
        // screen with that circle's id.
        UnRegActivity.start(mContext, hotCirclesAdapter.getData().get(position).id);
    }

    /**
     * Only rows bound after this call pick up the new value.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener playItemClickListener) {
        this.playItemClickListener = playItemClickListener;
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> voteItemClickListener) {
        this.voteItemClickListener = voteItemClickListener;
    }

    /**
     * Receives the adapter position of the post whose player container was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}
