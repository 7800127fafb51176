/*
 * Binds each followed-anchor entity into one item_live_focus row: nickname, a fans count, a follow
 * toggle, avatar, an optional level badge and a live or offline ring with a status icon. The
 * adapter keeps no state of its own. BaseQuickAdapter calls convert for each row it binds from the
 * list passed to the constructor. Taps on the follow layout are registered as child clicks, so the
 * hosting screen receives them through the adapter's child-click listener and must update the
 * item's follow flag itself.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.AttentionEntity;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.FollowLayout1;

import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * 直播-关注
 *
 * @Description 直播-关注
 */
public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public LiveFocusAdapter(List<AttentionEntity> data) {
        super(LayoutIds.item_live_focus, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        // The fans text is parsed to a long and then passed to NumberFormatUtils.formatCount, so
        // the row shows the formatted number after the "粉丝数 " prefix rather than the raw string.
        helper.setText(IdRes2.tv_anchor_name, item.getNickName())
                .setText(IdRes2.tv_fans_count, "粉丝数 " + NumberFormatUtils.formatCount(NumberUtils.parseLong(item.getFansCount())))
                .addOnClickListener(IdRes2.follow_layout);

        FollowLayout1 followText = helper.getView(IdRes2.follow_layout);
        followText.setTextTheme(1);
        // Rows are recycled, so the selected state is set from item.isFollow() on every bind; this
        // keeps a reused view from showing another anchor's follow state.
        followText.setSelected(item.isFollow());

        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(IdRes2.iv_avatar));
        ImageView liveLevel = helper.getView(IdRes2.iv_level);
        // Both branches set visibility explicitly because a recycled row may still show a previous
        // item's badge.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            liveLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getLevelImg(), liveLevel);
        } else {
            liveLevel.setVisibility(View.GONE);
        }

        View liveCoverLayout = helper.getView(IdRes2.live_cover_layout);
        ImageView iconPlay = helper.getView(IdRes2.iv_live_status);
        // Only the exact string "1" counts as live; null, empty or any other value falls to the
        // offline background and icon.
        if ("1".equals(item.getIsLive())) {
            liveCoverLayout.setBackgroundResource(DrawableRes.bg_avatar_live);
            ImageLoader.loadResource(mContext, DrawableRes.ic_living, iconPlay);
        } else {
            liveCoverLayout.setBackgroundResource(DrawableRes.bg_avatar_offline);
            ImageLoader.loadResource(mContext, DrawableRes.ic_offline, iconPlay);
        }
    }
}
