/*
 * Binds each MicroVideo to a full item_micro_video row in a BaseQuickAdapter list. convert fetches
 * the child views by id and hands the shared GestureDetector to the video container. It then fills
 * the like state, counts, author info and title. It shows either a delete icon or a follow area,
 * depending on whether the video's author is the logged-in user. Clicks are not handled here: the
 * listed child ids are registered with the holder, so the adapter's child-click listener receives
 * them. Call setGestureDetector before rows are bound, because convert reads the field on every
 * bind and passes whatever it holds, possibly null.
 */
package com.lorleno.sports.micro_video.adapter;


import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.micro_video.widget.MyRelativeLayout;

import app.core.prefs.ImageLoader;

import app.util.LoginHelper;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MicroVideoAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    /**
     * Shared by all rows; null until setGestureDetector is called.
     */
    private GestureDetector gestureDetector;

    public MicroVideoAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutRes.item_micro_video, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MicroVideo item, final int position) {
        MyRelativeLayout myRelativeLayout = helper.getView(IdRes2.rl_video_container);
        // The container is null-checked because getView yields null when the inflated layout has
        // no view with that id.
        if (myRelativeLayout != null) {
            myRelativeLayout.setGestureDetector(gestureDetector);
        }
        ImageView ivLike = helper.getView(IdRes2.iv_like);
        TextView tvLikeCount = helper.getView(IdRes2.tv_like_count);
        TextView tvCommentCount = helper.getView(IdRes2.tv_comment_count);
        LinearLayout llFollow = helper.getView(IdRes2.ll_follow);
        TextView tvShareCount = helper.getView(IdRes2.tv_share_count);
        ImageView ivDeleteVideo = helper.getView(IdRes2.iv_delete_video);
        ImageView ivUserPhoto = helper.getView(IdRes2.iv_user_photo);
        TextView tvNickName = helper.getView(IdRes2.tv_nickname);
        FollowLayout followLayout = helper.getView(IdRes2.follow_layout);
        followLayout.setTextTheme(2);
        TextView tvDesc = helper.getView(IdRes2.tv_desc);
        DKVideoView dkVideoPlayer = helper.getView(IdRes2.video_view);
        dkVideoPlayer.getVideoBgView();
        ivLike.setSelected(item.isLike());
        // parseCount decides the label. A positive count shows the formatted number, while zero or
        // less shows the localized word; for example, when parseCount returns 0 for the like
        // count, the like text is shown.
        tvLikeCount.setText(NumberUtils.parseCount(item.getLikeCount()) > 0 ? app.core.prefs.StringUtils.formatCount(item.getLikeCount()) : ResourceUtils.getString(StringRes.like));
        tvCommentCount.setText(NumberUtils.parseCount(item.getCommentCount()) > 0 ? app.core.prefs.StringUtils.formatCount(item.getCommentCount()) : ResourceUtils.getString(StringRes.comment));
        tvShareCount.setText(NumberUtils.parseCount(item.getSharesCount()) > 0 ? app.core.prefs.StringUtils.formatCount(item.getSharesCount()) : ResourceUtils.getString(StringRes.share));
        //是否是登陆用户发布的视频，显示不同的操作区域
        if (LoginHelper.isCurrentUser(item.getUserId())) {
            ivDeleteVideo.setVisibility(View.VISIBLE);
            llFollow.setVisibility(View.GONE);
        } else {
            llFollow.setVisibility(View.VISIBLE);
            ivDeleteVideo.setVisibility(View.GONE);
        }
        // getUser never returns null, so a video without author data binds an empty avatar URL and
        // an empty nickname.
        ImageLoader.loadAvatar(mContext, item.getUser().getHeadImgUrl(), ivUserPhoto);
        tvNickName.setText(item.getUser().getNickname());
        followLayout.setSelected(item.getUser().isAttentionStatus());
        tvDesc.setText(item.getTitle());
        helper.addOnClickListener(IdRes2.ll_comment, IdRes2.ll_share, IdRes2.iv_delete_video, IdRes2.iv_user_photo, IdRes2.tv_nickname, IdRes2.iv_like, IdRes2.follow_layout);
    }

    /**
     * 设置公用手势监听器
     */
    public void setGestureDetector(GestureDetector gestureListener) {
        this.gestureDetector = gestureListener;
    }
}
