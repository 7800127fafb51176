package com.lorleno.sports.qmty1.ui.personal.adapter.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.widget.CommunityContentView;
import com.lorleno.sports.qmty1.widget.VoteItemClickListener;

import java.util.List;

import app.core.prefs.DateFormatter;
import res.IdRes2;

/**
 * The posts of a user's page (released, collected, the anchor's posts): each row shows the post
 * (bindContent), its picture (bindImage) and, on the user's own posts, its review state
 * (bindStatus); subclasses change these steps. Taps on the row's avatar, name, like, comment,
 * share, menu, video and admin views go to the item child click listener; taps on a vote option
 * go to the vote listener with the post.
 */
public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    private static final int[] CHILD_CLICK_IDS = {
            R.id.user_avatar, R.id.user_name, R.id.user_nickname, R.id.user_info, R.id.like_view, R.id.share_view,
            R.id.more_view, R.id.post_detail_view, R.id.video_player, R.id.replyPost, R.id.sharePost,
            R.id.ivAdminBlock, R.id.headOtherImg, R.id.tvPiostName, R.id.tvAdminFlag, R.id.imgVideoCover,
            R.id.share_deleted, R.id.iv_like, R.id.iv_share, R.id.iv_avatar, R.id.tv_nickname, R.id.tv_user_info,
            R.id.iv_comment, R.id.v_delete, R.id.like_layout, R.id.comment_layout, R.id.share_layout, R.id.more_menu,
            R.id.more_button, R.id.user_layout, R.id.detail_layout, R.id.m3h, R.id.f9,
            R.id.ll_like, R.id.ll_share, R.id.iv_more, R.id.ll_user_info, R.id.ll_comment, R.id.tv_collect};
    // The views of a row's own author line and action bar, by what they show.
    private static final int[] AVATAR_IDS = {R.id.iv_avatar, R.id.headOtherImg, R.id.user_avatar};
    private static final int[] NAME_IDS = {R.id.tv_nickname, R.id.tvPiostName, R.id.user_nickname, R.id.user_name};
    private static final int[] DATE_IDS = {R.id.tv_user_info, R.id.user_info};
    private static final int[] COMMENT_IDS = {R.id.iv_comment, R.id.replyPost, R.id.post_detail_view, R.id.detail_layout, R.id.ll_comment};
    private static final int[] LIKE_IDS = {R.id.iv_like, R.id.like_view, R.id.like_layout, R.id.ll_like, R.id.m3h};

    protected final Context context;
    private boolean admin;
    private VoteItemClickListener<CommunityPost> voteItemClickListener;

    public PostReleaseAdapter(Context context, List<CommunityPost> data) {
        this(context, R.layout.item_post_release, data);
    }

    public PostReleaseAdapter(Context context, int layoutResId, List<CommunityPost> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /** Admins see the block button on every post. */
    public void setAdmin(boolean admin) {
        this.admin = admin;
        notifyDataSetChanged();
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> listener) {
        this.voteItemClickListener = listener;
    }

    protected boolean isSelf(String userId) {
        return UserManager.isLogin() && String.valueOf(UserManager.getUid()).equals(userId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        CommunityContentView contentView = helper.getView(IdRes2.contentView);
        if (contentView != null) {
            bindContent(contentView, item);
        }
        bindBars(helper, contentView, item);
        bindImage(helper, item, position);
        bindStatus(helper, item, position);
        View adminBlock = helper.getView(R.id.ivAdminBlock);
        if (adminBlock != null) {
            adminBlock.setVisibility(admin ? View.VISIBLE : View.GONE);
        }
        helper.addOnClickListener(CHILD_CLICK_IDS);
    }

    protected void bindContent(CommunityContentView contentView, CommunityPost post) {
        contentView.setPost(post);
        if (contentView.getVoteView() != null) {
            contentView.getVoteView().setOnItemClickListener((voteLayout, vote, voteItem) -> {
                if (voteItemClickListener != null) {
                    voteItemClickListener.onVoteItemClick(voteLayout, post, voteItem);
                }
            });
        }
    }

    /**
     * The rows of a user's posts carry their own author line and action bar, with the ids their
     * screens handle, in place of the content view's (taken out, so that the row's ids are found).
     */
    private void bindBars(BaseViewHolder helper, CommunityContentView contentView, CommunityPost item) {
        if (contentView == null) {
            return;
        }
        for (int id : new int[]{R.id.user_info_view, R.id.info_function_view}) {
            View bar = contentView.findViewById(id);
            if (bar != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
        }
        for (int id : AVATAR_IDS) {
            ImageView avatar = helper.getView(id);
            if (avatar != null && TextUtils.isEmpty(item.getHeadImgUrl())) {
                avatar.setImageResource(android.R.drawable.sym_def_app_icon);
            } else if (avatar != null) {
                Glide.with(avatar).load(item.getHeadImgUrl()).into(avatar);
            }
        }
        setText(helper, NAME_IDS, item.getNickname());
        setText(helper, DATE_IDS, DateFormatter.format(item.getPostDate()));
        setText(helper, COMMENT_IDS, "💬 " + item.getSonNum());
        setText(helper, LIKE_IDS, (item.isLike() ? "♥ " : "♡ ") + item.getLikeCount());
    }

    private static void setText(BaseViewHolder helper, int[] ids, String text) {
        for (int id : ids) {
            TextView view = helper.getView(id);
            if (view != null) {
                view.setText(text);
            }
        }
    }

    protected void bindImage(BaseViewHolder helper, CommunityPost item, int position) {
        ImageView image = helper.getView(IdRes2.ry3);
        if (image == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getImgUrl())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(image).load(item.getImgUrl()).into(image);
        }
    }

    /** The user's own posts that are not yet approved show their review state. */
    protected void bindStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView status = helper.getView(IdRes2.md0);
        if (status != null) {
            status.setVisibility(isSelf(item.getUserId()) && !item.isReviewed() ? View.VISIBLE : View.GONE);
        }
    }
}
