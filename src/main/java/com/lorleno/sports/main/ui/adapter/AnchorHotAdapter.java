/*
 * Lays out a horizontal strip of anchors, each with a square avatar and a bold nickname, spaced so
 * that about five and a half items fit across the screen.
 */
package com.lorleno.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHot;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import androidx.core.content.ContextCompat;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import screen.ScreenUtils;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class AnchorHotAdapter extends BaseQuickAdapter<AnchorHot, BaseViewHolder> {
    /**
     * Avatar edge in pixels. It is looked up once here and looked up again in convert if this
     * lookup gave 0.
     */
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_40);
    private int itemMargin;

    public AnchorHotAdapter(Context context) {
        super(LayoutIds.qf, new ArrayList<>());
        // 5.5 items per screen width, margin split on both sides of the 44dp item
        float iconWidth = ScreenUtils.getScreenWidth(context) - ResourceUtils.getDimension(DimenRes.dp_24);
        float itemSize = iconWidth / 5.5f;
        // Example: on a 1080px screen at density 3, 24dp is 72px, so the width is 1008px and each
        // slot is about 183.27px. Subtracting 44dp (132px) leaves 51.27px, which is halved and
        // truncated to 25px per side.
        itemMargin = (int) ((itemSize - ResourceUtils.getDimension(DimenRes.dp_44)) / 2);
        // The margin is clamped to 0 when a slot is narrower than 44dp, so items never get a
        // negative margin.
        itemMargin = itemMargin < 0 ? 0 : itemMargin;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorHot item, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Both side margins get the shared value computed in the constructor, so every item has
        // the same slot width.
        layoutParams.leftMargin = layoutParams.rightMargin = itemMargin;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView iconImg = helper.itemView.findViewById(IdRes2.ii);
        iconImg.setBackground(ContextCompat.getDrawable(iconImg.getContext(), DrawableRes.mo));
        ((TextView) helper.itemView.findViewById(IdRes2.ex)).setText(item.getNickName());
        ((TextView) helper.itemView.findViewById(IdRes2.ex)).getPaint().setFakeBoldText(true);

        if (avatarSize == 0) {
            avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_40);
        }
        ImageLoader.loadSquareImage(helper.itemView.getContext(), item.getHeadImageUrl(), iconImg, avatarSize, avatarSize);
    }
}
