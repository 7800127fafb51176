/*
 * Binds VIP seat holders into rows showing avatar, badge and nickname. A spacer view's left margin
 * gives every row but the last a gap taken from the dp_68 dimension.
 */
package com.lorleno.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorVipSeat;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorVipSeatAdapter extends BaseQuickAdapter<AnchorVipSeat, BaseViewHolder> {

    public AnchorVipSeatAdapter(@Nullable List<AnchorVipSeat> datas) {
        super(LayoutIds.item_anchor_vip_seat, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorVipSeat vipSeat, int position) {
        ImageView imgHead = helper.getView(IdRes2.iv_head);
        ImageView imgVipSeat = helper.getView(IdRes2.iv_badge);
        TextView tvName = helper.getView(IdRes2.tv_name);
        ImageLoader.loadHeadImage(mContext, vipSeat.getHeadImgUrl(), imgHead);
        ImageLoader.loadBadge(mContext, vipSeat.getBadgeUrl(), imgVipSeat);
        tvName.setText(vipSeat.getNickname());

        View tvSpace = helper.getView(IdRes2.tv_space);
        // The cast assumes the spacer sits inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSpace.getLayoutParams();

        // The last row gets no gap, so nothing trails after the final seat.
        if (position == getItemCount() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            // getDimension returns pixels as a float, which is truncated to int here.
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_68);
        }
        tvSpace.setLayoutParams(layoutParams);
    }
}
