/*
 * Shows match cover cards in two columns through the multi-item adapter, with item type 0 mapped
 * to item_match. Margins are set from the holder's layout position on each bind. The first two
 * positions get a 12dp top margin. Even positions get 12dp left and 6dp right, odd positions the
 * reverse, so the outer edges are 12dp and the gap between columns is 12dp.
 */
package com.lorleno.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.itemdata.RoomMatchItem;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

/**
 * 赛事直播封面adapter
 *
 */
public class MatchItemQuickAdapter extends BaseMultiItemQuickAdapter<RoomMatchItem, BaseViewHolder> {
    private Context context;

    public MatchItemQuickAdapter(Context context, List<RoomMatchItem> data) {
        super(data);
        this.context = context;
        // Items must report type 0 to be inflated with item_match.
        addItemType(0, LayoutIds.item_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMatchItem item, int position) {
        RelativeLayout container = helper.getView(IdRes2.match_container);
        int topMargin = 0;
        int leftMargin;
        int rightMargin;
        // The cast requires match_container's layout params to be RecyclerView.LayoutParams; they
        // are changed in place.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // The holder's layout position is used here rather than the position argument.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            topMargin = DensityUtils.dp2px(12);
        }
        // topMargin is set on every bind, so rows below the first two are reset to 0 even when
        // recycled from the top.
        layoutParams.topMargin = topMargin;
        if (helper.getLayoutPosition() % 2 == 0) {
            leftMargin = DensityUtils.dp2px(12);
            rightMargin = DensityUtils.dp2px(6);
        } else {
            leftMargin = DensityUtils.dp2px(6);
            rightMargin = DensityUtils.dp2px(12);
        }
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;

        // Null data resets the image to the default cover and clears the team text. Team names are
        // joined as "host vs guest".
        if (item.getData() != null) {
            HotMatchEntity entity = item.getData();
            ImageLoader.loadWithPlaceholder(mContext, entity.getThumbVid(), helper.getView(IdRes2.iv_match_thumb), ImageIds.default_cover);
            String des = entity.getHostTeamName() + " vs " + entity.getGuestTeamName();
            helper.setText(IdRes2.tv_match_teams, des);
        } else {
            ImageLoader.loadWithPlaceholder(mContext, null, helper.getView(IdRes2.iv_match_thumb), ImageIds.default_cover);
            helper.setText(IdRes2.tv_match_teams, "");
        }
    }
}
