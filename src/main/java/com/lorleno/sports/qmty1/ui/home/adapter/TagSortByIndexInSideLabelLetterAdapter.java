/*
 * Binds tag chips inside one letter group, showing the label, the icon and a checked or normal
 * look taken from each bean's check flag. convert draws the full chip when a row binds.
 * refreshCheckState repaints just the checked look on a view already on screen, so the two must
 * use the same drawables and colors. Chip taps are reported through the item child click listener,
 * which TagSortByIndexOutSideLabelLetterAdapter sets.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;

import app.core.prefs.ImageLoader;

import java.util.List;

import display.DensityUtils;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class TagSortByIndexInSideLabelLetterAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {


    public TagSortByIndexInSideLabelLetterAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutRes.item_tag, data);
    }

    /**
     * Sets 15dp below and 12dp to the left of each chip, clears the top margin and leaves the
     * right margin as it is. The cast needs layout_tag to be the root view that the RecyclerView
     * lays out.
     */
    private void applyItemMargins(RelativeLayout relativeLayout) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(15);
        layoutParams.topMargin=0;
        layoutParams.leftMargin = DensityUtils.dp2px(12);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        RelativeLayout  relativeLayout = helper.getView(IdRes2.layout_tag);
        applyItemMargins(relativeLayout);

        TextView tvTag = helper.getView(IdRes2.tv_tag);

        tvTag.setText(item.getLable());
        ImageView imageView = helper.getView(IdRes2.iv_tag);

        ImageLoader.loadIcon(mContext, item.getPicUrl(), imageView);

        helper.addOnClickListener(IdRes2.layout_tag);
        boolean isCheck = item.isCheck();
        // Checked chips get bg_tag_checked with color_ff6b00 text; unchecked chips get
        // bg_tag_normal with color_4a4a4a.
        relativeLayout.setBackgroundResource(isCheck ? DrawableRes.bg_tag_checked : DrawableRes.bg_tag_normal);
        tvTag.setTextColor(isCheck?mContext.getResources().getColor(ColorRes.color_ff6b00):mContext.getResources().getColor(ColorRes.color_4a4a4a));

    }

    /**
     * Repaints one chip in place from data's check flag without rebinding it. A view missing
     * either id is skipped for that part, and colors are read from the given activity's resources.
     */
    public void refreshCheckState(AppCompatActivity mContext, View view, IndexLableLetterBean data) {
        RelativeLayout  relativeLayout = view.findViewById(IdRes2.layout_tag);
        if (relativeLayout != null) {
            relativeLayout.setBackgroundResource(data.isCheck() ? DrawableRes.bg_tag_checked : DrawableRes.bg_tag_normal);
        }
        TextView tvTag = view.findViewById(IdRes2.tv_tag);
        if (tvTag != null) {


            boolean isCheck = data.isCheck();


            tvTag.setTextColor(isCheck?mContext.getResources().getColor(ColorRes.color_ff6b00):mContext.getResources().getColor(ColorRes.color_4a4a4a));

        }
    }
}
