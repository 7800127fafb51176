/*
 * Binds anchor rank rows: nickname, popularity, a displayed rank, a round avatar, an optional
 * level logo and an attention widget whose state comes from two string flags. Rows whose anchor id
 * is "-100" are fillers: they hide the popularity text and the attention widget. Taps on the
 * attention widget go out through the adapter's child click listener.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.lorleno.sports.common.widget.AnchorRankAttentionView;

import display.DensityUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {
    public AnchorBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.q5, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        boolean isEmpty = item.getAnchorId().equals("-100");
        helper.setVisibleGone(IdRes2.r7c, !isEmpty);
        helper.setVisibleGone(IdRes2.r7x, !isEmpty);
        TextView nickName = helper.getView(IdRes2.r7b);
        nickName.setText(item.getNickname());
        // The displayed rank is offset by four, so position 0 shows 4 and position 2 shows 6.
        helper.setText(IdRes2.r78, "" + (position + 4))
                .setText(IdRes2.r7c, "人气" + StringUtils.formatExperience(item.getExperience()));

        ImageView CircleImageHead = helper.getView(IdRes2.r7f);
        ImageLoader.loadCircleImageWithSize(mContext, item.getHeadImageUrl(), CircleImageHead, DrawableRes.r7y, DensityUtils.dp2px(40f), DensityUtils.dp2px(40f));

        ImageView levelLogo = helper.getView(IdRes2.r7x);
        ImageLoader.loadImageWithSize(mContext, item.getLevelLogo(), levelLogo, DensityUtils.dp2px(41f), DensityUtils.dp2px(24f));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nickName.getLayoutParams();
        // The start margin is 2dp unless the row is a filler without a level logo; only that case
        // gets 8dp.
        layoutParams.setMarginStart(DensityUtils.dp2px(
                !isEmpty || !TextUtils.isEmpty(item.getLevelLogo()) ? 2f : 8f));
        nickName.setLayoutParams(layoutParams);
        // This overrides the logo visibility set above: the logo shows whenever a logo URL exists,
        // even on a filler row.
        helper.setVisibleGone(IdRes2.r7x, !TextUtils.isEmpty(item.getLevelLogo()));
        AnchorRankAttentionView attentionView = helper.getView(IdRes2.r7i);
        helper.addOnClickListener(IdRes2.r7i);
        attentionView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // isShow "1" takes priority and selects state 0. Otherwise fansType "1" selects state 1,
        // and any other combination selects state 2.
        if (item.getIsShow().equals("1")) {
            attentionView.setAttentionIsBottom(0);
        } else if (item.getFansType().equals("1")) {
            attentionView.setAttentionIsBottom(1);
        } else {
            attentionView.setAttentionIsBottom(2);
        }
    }
}
