/*
 * Binds anchor search results into item_search_result_anchor rows. Each row gets
 * position-dependent margins, avatar, nickname, formatted fans count, a follow toggle registered
 * as a child click, an optional level badge and a live or offline ring. Follow state comes from
 * the isAttention string and live state from isLive, and each counts as true only for "1". The
 * follow click is delivered to the host through the adapter's child-click listener.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.FollowLayout;

import display.DensityUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {
    public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> data) {
        super(LayoutIds.item_search_result_anchor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchAnchor item, int position) {
        View itemView = helper.itemView;
        // The cast requires the item view's params to be RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The first row gets an 8dp top margin and later rows 5dp; only the last row gets an 8dp
        // bottom margin. With a single result, position 0 takes the first branch, so that row has
        // no bottom margin. setMargins rewrites all four sides, which clears margins left on
        // recycled rows.
        if (position == 0) {
            layoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(0f));
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(5f), DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(8f));
        } else {
            layoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(5f), DensityUtils.dpToPx(11.5f), 0);
        }
        itemView.setLayoutParams(layoutParams);

        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(IdRes2.iv_avatar));
        // The fans text is parsed to a long before formatting and shown after the "粉丝数 " prefix.
        helper.setText(IdRes2.tv_anchor_name, item.getNickname())
                .setText(IdRes2.tv_fans_count, "粉丝数 " + NumberFormatUtils.formatCount(NumberUtils.parseLong(item.getFans())))
                .addOnClickListener(IdRes2.follow_layout);

        FollowLayout followText = helper.getView(IdRes2.follow_layout);
        followText.setTextTheme(1);
        // The toggle is selected only when isAttention is exactly "1"; null or any other value
        // shows it unselected.
        followText.setSelected("1".equals(item.getIsAttention()));

        ImageView liveLevel = helper.getView(IdRes2.iv_level);
        // Visibility is set in both branches so a recycled row never keeps another anchor's level
        // badge.
        if (!TextUtils.isEmpty(item.getAnchorLevelImg())) {
            liveLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getAnchorLevelImg(), liveLevel);
        } else {
            liveLevel.setVisibility(View.GONE);
        }

        View liveCoverLayout = helper.getView(IdRes2.live_cover_layout);
        ImageView iconPlay = helper.getView(IdRes2.iv_live_status);
        // Only "1" selects the live ring and icon; anything else shows the offline pair.
        if ("1".equals(item.getIsLive())) {
            liveCoverLayout.setBackgroundResource(DrawableRes.bg_avatar_live);
            ImageLoader.loadResource(mContext, DrawableRes.ic_living, iconPlay);
        } else {
            liveCoverLayout.setBackgroundResource(DrawableRes.bg_avatar_offline);
            ImageLoader.loadResource(mContext, DrawableRes.ic_offline, iconPlay);
        }
    }
}
