/*
 * Binds a topic detail list of three kinds of rows: a header post (type 0), reply posts (types 1
 * to 3) and a comment-section bar (type 4). convert dispatches each row by item type. The header
 * and post binders share bindMedia and bindImages, which inflate a stub layout into the media
 * container the first time a holder lacks the target view. Only header video binding stores the
 * player in videoView, which pauseVideo, resumeVideo and releaseVideo then drive. The expanded
 * flag is flipped by the comment bar and read back through isExpanded.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videocontroller.component.news.TopicDetailVideoTitleView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.common.widget.multiview.NineGridAdapter;
import com.lorleno.sports.common.widget.multiview.NineGridImage;
import com.lorleno.sports.common.widget.multiview.NineGridView;
import com.lorleno.sports.qmty1.data.CommentRootBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.presenter.TopicDetailVM;
import com.lorleno.sports.qmty1.widget.CircleTag;
import com.lorleno.sports.qmty1.widget.TimerTextView;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;
import com.lorleno.sports.qmty1.widget.VoteLayout;

import app.callback.ResultCallback;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;
import app.util.LoginHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import html.ElementType;

import callback.FaceClickListener;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Starts true; bindComment writes it into each comment bar's args as 0 when expanded and 1
     * when collapsed.
     */
    private boolean expanded = true;
    /**
     * When true, the header keeps the follow control's space but hides it, and the author's own
     * header always shows the approved icon whatever its status.
     */
    private boolean hideFollow;

    private VoteItemClickListener<CommunityPost> voteListener;
    /**
     * Receives image taps from nine-grid rows; it is null-checked at tap time, so it may be set
     * after binding.
     */
    private ResultCallback<CommunityPost> listener;
    /**
     * Holds the player of the most recently bound header; each header bind overwrites it.
     */
    DKVideoView videoView;

    /**
     * Types 1 to 3 share one post layout, because the media shown is chosen from
     * TopicDetailVM.getMediaType rather than from the item type.
     */
    public TopicDetailAdapter(List<MultiItemEntity> data, boolean hideFollow) {
        super(data);
        this.hideFollow = hideFollow;
        addItemType(0, LayoutRes.topicHeaderItem);
        addItemType(1, LayoutRes.topicPostItem);
        addItemType(2, LayoutRes.topicPostItem);
        addItemType(3, LayoutRes.topicPostItem);
        addItemType(4, LayoutRes.topicCommentItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 0:
                bindTopicHeader(helper, item);
                break;
            case 1:
            case 2:
            case 3:
                bindPost(helper, item, position);
                break;
            case 4:
                // Type 4 items must be CommentRootBean, since the cast is unchecked.
                bindComment(helper, (CommentRootBean) item, position);
                break;
        }
    }

    private void bindVideo(CommunityPost item, DKVideoView videoPlayView) {
        videoPlayView.setVisibility(View.VISIBLE);
        // The cover is loaded only when an image URL exists.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // When a cover URL exists but the view has no controller, this returns before the
            // video URL is set.
            if (videoPlayView.getVideoController() == null) return;
            // A failure while finding or loading the thumbnail is printed, and binding goes on to
            // the video URL.
            try {
                ImageView thumb = videoPlayView.getVideoController().findViewById(IdRes2.videoThumb);
                ImageLoader.loadCover(mContext, item.getImgUrl(), thumb);
                ImageView videoViewBg = videoPlayView.getVideoBgView();
                if (videoViewBg != null)
                    ImageLoader.loadBackground(mContext, item.getImgUrl(), videoViewBg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            videoPlayView.setUrl(item.getVideoUrl());
            // Playback starts by itself only on Wi-Fi; otherwise the URL is set and the player
            // waits.
            if (NetworkUtils.isWifiConnected()) {
                videoPlayView.start();
            }
        }
    }

    /**
     * Reuses the grid when the holder already has one; otherwise stubId is inflated into the media
     * container once and the grid is looked up again.
     */
    private void bindImages(BaseViewHolder holder, CommunityPost item, int stubId) {
        holder.getView(IdRes2.mediaContainer).setVisibility(View.VISIBLE);
        NineGridView img = holder.getView(IdRes2.nineGridView);
        if (img == null) {
            LayoutInflater.from(holder.itemView.getContext()).inflate(stubId,
                    holder.getView(IdRes2.mediaContainer));

            img = holder.getView(IdRes2.nineGridView);

        }

        final List<String> stringList = item.getPostImgLists();
        final List<NineGridImage> list = new ArrayList<>();
        // Each URL serves as both thumbnail and large image; a null or empty list yields an empty
        // grid.
        if (stringList != null && stringList.size() > 0)
            for (int i = 0; i < stringList.size(); i++) {
                NineGridImage nineGridImage = new NineGridImage();
                nineGridImage.setThumbUrl(stringList.get(i));
                nineGridImage.setBigImageUrl(stringList.get(i));
                list.add(nineGridImage);
            }

        // The nine-image cap is applied only for header items; post grids keep whatever limit the
        // view already has.
        if (item.getItemType() == 0) {
            img.setMaxSize(9);
        }
        NineGridAdapter adapter = new NineGridAdapter(mContext, list);
        // A tap passes the post, the tapped image's URL from getUrl, IMAGE as the element type,
        // the index and the original URL list.
        adapter.setListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int index) {
                if (listener != null)
                    listener.onSelected(item, list.get(index).getUrl(), ElementType.IMAGE, index, stringList);
            }
        });
        img.setAdapter(adapter);
    }

    private void bindMedia(BaseViewHolder holder, CommunityPost item, int stubId) {
        holder.getView(IdRes2.mediaContainer).setVisibility(View.VISIBLE);

        // Only header items get a playable video; posts show a single still image.
        if (item.getItemType() == 0) {
            videoView = holder.getView(IdRes2.videoView);
            // The controller and its components are built only when the stub is first inflated, so
            // a recycled holder keeps its existing controller.
            if (videoView == null) {
                LayoutInflater.from(holder.itemView.getContext()).inflate(stubId,
                        holder.getView(IdRes2.mediaContainer));

                videoView = holder.getView(IdRes2.videoView);
                NewsVideoController controller = new NewsVideoController(mContext);
                CompleteView completeView = new CompleteView(mContext);
                NewsErrorView errorView = new NewsErrorView(mContext);
                NewsPrepareView prepareView = new NewsPrepareView(mContext);
                prepareView.setClickStart();
                NewsVodControlView vodControlView = new NewsVodControlView(mContext);
                vodControlView.setmMuteButtonVisible(true);
                NewsTitleView titleView = new TopicDetailVideoTitleView(mContext);
                // An empty title keeps the title component in place without showing text.
                titleView.setTitle("");
                controller.addControlComponent(completeView);
                controller.addControlComponent(errorView);
                controller.addControlComponent(prepareView);
                controller.addControlComponent(titleView);
                controller.addControlComponent(vodControlView);
                controller.addControlComponent(new NewsGestureView(mContext));
                controller.setAdaptCutout(true);
                controller.setCanChangePosition(true);
                videoView.setVideoController(controller);
                videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // The manager is told on every player state change: full screen is entered
                        // on state 11, and every other state reports an exit.
                        if (mContext != null) {
                            // 11: full-screen player state
                            if (11 == playerState) {
                                VideoPlayerManager.getInstance().onEnterFullScreen(mContext);
                            } else {
                                VideoPlayerManager.getInstance().onExitFullScreen(mContext);
                            }
                        }
                    }
                });

            }

            // This runs on every header bind, so the URL is set again and Wi-Fi playback may
            // restart.
            bindVideo(item, videoView);
        } else {
            // Non-header posts whose media type is video still show only the cover from getImgUrl.
            ImageView img = holder.getView(IdRes2.postImage);
            if (img == null) {
                LayoutInflater.from(holder.itemView.getContext()).inflate(stubId,
                        holder.getView(IdRes2.mediaContainer));

                img = holder.getView(IdRes2.postImage);
            }
            ImageLoader.loadImage(holder.itemView.getContext(), item.getImgUrl(), img);
            // Tapping the image reaches the host as an item child click with this view's id.
            holder.addOnClickListener(img.getId());
        }
    }


    /**
     * 展开全部评论  收起
     *
     * @param helper   viewholder
     * @param position 点击的item位置
     */
    private void bindComment(BaseViewHolder helper, CommentRootBean item, int position) {
        // With a count of zero the text is not touched, so the layout's or a recycled row's text
        // remains.
        if (item.getCommentCount() > 0) {
            TextView commentCount = helper.getView(IdRes2.commentCountText);
            commentCount.setText("全部评论 " + CollectionUtils2.formatCount(item.getCommentCount(), mContext));
        }
        // The flag is copied into the bean so the host can read the bar's state from the item.
        item.setArgs(expanded ? 0 : 1);

        TextView button = helper.getView(IdRes2.expandButton);
        button.setSelected(expanded);

        // A click flips the shared flag and the button state, then forwards to the item-child
        // listener with the position captured at bind time; the list itself is not changed here.
        button.setOnClickListener(v -> {
            expanded = !expanded;
            button.setSelected(expanded);
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, position);
            }
        });
    }

    /**
     * Compares the decimal form of the logged-in id with the given string: for "42" and a
     * logged-in id of 42 the result is true. An empty string or a logged-in id of 0 gives false.
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        long userId2 = UserManager.getUserId();
        if (userId2 == 0) {
            return false;
        }
        return String.valueOf(userId2).equals(userId);
    }


    /**
     * 贴子
     *
     * @param helper   viewholder
     * @param item     数据源
     * @param position 位置
     */
    private void bindPost(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Items of types 1 to 3 that are not CommunityPost are skipped, leaving the row's previous
        // content.
        if (!(item instanceof CommunityPost)) {
            return;
        }

        CommunityPost newsBean = (CommunityPost) item;

        ImageLoader.loadAvatar(mContext, newsBean.getHeadImgUrl(), helper.getView(IdRes2.avatar));
        helper.setText(IdRes2.nickname, newsBean.getNickname());
        TimerTextView postDate = helper.getView(IdRes2.postDate);
        postDate.setText(newsBean.getPostDate()); // 发表时间
        ImageView imageView = helper.getView(IdRes2.likeIcon);
        imageView.setImageResource(DrawableRes.likeSelector);
        imageView.setSelected(newsBean.isLike());
        TextView likeCountText = helper.getView(IdRes2.likeCount);
        // The count is blank for zero likes and formatted otherwise.
        likeCountText.setText(newsBean.getLikeCount() > 0 ? CollectionUtils2.formatLikeCount(newsBean.getLikeCount(), mContext) : "");
        likeCountText.setSelected(newsBean.isLike());// 点赞统计数
        // The count view is stored as the icon's tag, so code holding only the icon view can reach
        // it through getTag.
        imageView.setTag(likeCountText);

        String content = CollectionUtils2.formatContent(newsBean.getContent());
        // The check uses the formatted text; when it is empty, the old text stays but the view is
        // hidden.
        boolean hasText = (content.length() > 0);
        if (hasText)
            helper.setText(IdRes2.content, content); // 内容

        helper.setGone(IdRes2.content, hasText);
        boolean hasComment = (newsBean.getSonNum() > 0);
        // For a post with three replies this shows the prefix, the formatted 3 and the label; with
        // none it shows the label alone.
        helper.setText(IdRes2.commentHint, hasComment ? ResourceUtils.getString(StringRes.commentCountPrefix) + CollectionUtils2.formatReplyCount(newsBean.getSonNum(), helper.itemView.getContext()) + ResourceUtils.getString(StringRes.commentLabel)
                : ResourceUtils.getString(StringRes.commentLabel));

        // Posts decide self-ownership with LoginHelper.isSelf, while the header uses
        // isCurrentUser.
        helper.getView(IdRes2.follow).setVisibility(LoginHelper.isSelf(newsBean.getUserId()) ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(IdRes2.likeIcon,  // 点赞
                IdRes2.replyButton,  // 去发言
                IdRes2.avatar,  // 头像
                IdRes2.nickname,  // 昵称
                IdRes2.follow); // 关注

        // A value of 2 routes to bindMedia and 1 to bindImages; any other value hides the media
        // container.
        int itemType = TopicDetailVM.getMediaType(newsBean);

        if (itemType == 2) {
            bindMedia(helper, newsBean, LayoutRes.postMediaStub);
        } else if (itemType == 1) {
            bindImages(helper, newsBean, LayoutRes.nineGridStub);
        } else {
            helper.getView(IdRes2.mediaContainer).setVisibility(View.GONE);
        }

        View paddingView = helper.getView(IdRes2.bottomPadding);
        View dividerView = helper.getView(IdRes2.divider);
        // The row at position getItemCount() - 1 shows the divider instead of bottom padding: with
        // five rows, position 4 gets the divider.
        if (getItemCount() - 1 == position) {
            paddingView.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            paddingView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * @param helper viewholder
     * @param item   数据源
     */
    private void bindTopicHeader(BaseViewHolder helper, MultiItemEntity item) {
        if (!(item instanceof CommunityPost)) {
            return;
        }

        CommunityPost newsBean = (CommunityPost) item;

        // Views are found through itemView directly rather than through the holder's cache.
        ImageView avatarIcon = helper.itemView.findViewById(IdRes2.headerAvatar);
        TextView nicknameText = helper.itemView.findViewById(IdRes2.headerNickname);
        TextView timestampText = helper.itemView.findViewById(IdRes2.headerTime);
        FollowLayout1 followLayout = helper.itemView.findViewById(IdRes2.headerFollow);
        ImageView statusIconImage = helper.itemView.findViewById(IdRes2.statusIcon);

        TextView topicContent = helper.itemView.findViewById(IdRes2.topicContent);
        TextView viewCountText = helper.itemView.findViewById(IdRes2.viewCount);
        CircleTag circleTag = helper.itemView.findViewById(IdRes2.circleTag);

        // These four views report taps as item child clicks to the host.
        helper.addOnClickListener(avatarIcon.getId(),
                nicknameText.getId(),
                followLayout.getId(),
                IdRes2.circleTag);

        ImageLoader.loadAvatar(mContext, newsBean.getHeadImgUrl(), avatarIcon);
        // The circle tag is shown only when the post has a circle name.
        if (!TextUtils.isEmpty(newsBean.getCircleName())) {
            circleTag.setData(newsBean.getCircleName(), newsBean.getCircleIcon());
            circleTag.setVisibility(View.VISIBLE);
        } else {
            circleTag.setVisibility(View.GONE);
        }
        nicknameText.setText(newsBean.getNickname());
        timestampText.setText(newsBean.getPostDate());
        topicContent.setText(newsBean.getContent());
        // Concatenation with an empty string turns the view count into text.
        viewCountText.setText("" + newsBean.getPageViews());

        topicContent.setVisibility(TextUtils.isEmpty(newsBean.getContent()) ? View.GONE : View.VISIBLE);

        followLayout.setSelected(newsBean.isAttention()); // 关注／取关


        int itemType = TopicDetailVM.getMediaType(newsBean);

        if (itemType == 2) {
            bindMedia(helper, newsBean, LayoutRes.headerMediaStub);
        } else if (itemType == 1) {
            bindImages(helper, newsBean, LayoutRes.nineGridStub);
        } else {
            helper.getView(IdRes2.mediaContainer).setVisibility(View.GONE);
        }

        if (hideFollow) {
            followLayout.setVisibility(View.INVISIBLE);
            // The author sees the approved icon here no matter what the post's status is.
            if (isCurrentUser("" + newsBean.getUserId())) {

                statusIconImage.setImageResource(DrawableRes.statusApproved);
                statusIconImage.setVisibility(View.VISIBLE);
            } else {
                statusIconImage.setVisibility(View.GONE);
            }
        } else {
            followLayout.setVisibility(View.VISIBLE);
            // For the author the follow control is removed, and the status string chooses the
            // icon: "0" pending, "1" approved, "2" rejected. Any other value leaves the icon as
            // the last bind set it.
            if (isCurrentUser("" + newsBean.getUserId())) {
                followLayout.setVisibility(View.GONE);

                String status = newsBean.status;
                if ("0".equals(status)) {
                    statusIconImage.setImageResource(DrawableRes.statusPending);
                    statusIconImage.setVisibility(View.VISIBLE);
                } else if ("1".equals(status)) {
                    statusIconImage.setImageResource(DrawableRes.statusApproved);
                    statusIconImage.setVisibility(View.VISIBLE);
                } else if ("2".equals(status)) {

                    statusIconImage.setImageResource(DrawableRes.statusRejected);
                    statusIconImage.setVisibility(View.VISIBLE);
                }
            } else {

                // Other users' headers show the follow control and no status icon.
                followLayout.setVisibility(View.VISIBLE);
                statusIconImage.setVisibility(View.GONE);
            }
        }


        VoteLayout voteLayout = helper.itemView.findViewById(IdRes2.voteLayout);

        final Vote vote = newsBean.getVote();
        // A post without a vote hides the vote layout, so a recycled header does not show a stale
        // vote.
        if (vote != null) {
            voteLayout.setVisibility(View.VISIBLE);
            voteLayout.setVote(vote);
            // The layout's Vote-typed callback is adapted so the outer listener receives the post
            // and the clicked VoteItem.
            voteLayout.setOnItemClickListener(new VoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout v, Vote clickedVote, VoteItem item) {
                    if (voteListener != null)
                        voteListener.onVoteItemClick(voteLayout, newsBean, item);
                }
            });
        } else {
            voteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host learn which state the comment bar switched to after forwarding the click.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Acts on the last bound header player and does nothing when no header has bound video.
     */
    public void pauseVideo() {
        if (videoView != null)
            videoView.pause();
    }

    /**
     * After release the same view is kept in videoView, and a later header bind sets its URL
     * again.
     */
    public void releaseVideo() {
        if (videoView != null)
            videoView.release();
    }

    public void resumeVideo() {
        if (videoView != null)
            videoView.resume();
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> voteListener) {
        this.voteListener = voteListener;
    }

    /**
     * Only updates the flag; rows show the new state the next time they are bound.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setListener(ResultCallback<CommunityPost> listener) {
        this.listener = listener;
    }

    /**
     * Marks the like icon and count of the first data row as selected without touching its data;
     * the next bind of that row resets them from isLike.
     */
    public void highlightFirstItem() {
        if (getRecyclerView() != null) {
            // Looks up the row bound to data index 0; it is absent when that row is not attached.
            View v = getRecyclerView().findViewHolderForAdapterPosition(getHeaderLayoutCount()) != null
                    ? getRecyclerView().findViewHolderForAdapterPosition(getHeaderLayoutCount()).itemView : null;
            // Nothing happens when the first data row is not attached.
            if (v == null) {
                return;
            }
            // Each view is checked because a header row may not contain the like views.
            if (v.findViewById(IdRes2.likeIcon) != null) {
                v.findViewById(IdRes2.likeIcon).setSelected(true);
            }
            if (v.findViewById(IdRes2.likeCount) != null) {
                v.findViewById(IdRes2.likeCount).setSelected(true);
            }
        }
    }

    /**
     * Assumes item 0 is a CommunityPost; an empty list or another type throws, which is printed,
     * and no row is refreshed.
     */
    public void setFirstFavorite(boolean favorite) {
        try {
            ((CommunityPost) getData().get(0)).setFavorites(favorite);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
