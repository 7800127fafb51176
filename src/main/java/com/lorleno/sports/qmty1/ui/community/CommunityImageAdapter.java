/*
 * Shows a list of image URLs, using the large or normal item layout chosen once at construction.
 * Each image loads at 66dp by 66dp with a placeholder. Its view is registered as a child click, so
 * the caller's item child click listener handles taps.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommunityImageAdapter(List<String> data, boolean large) {
        super(large ? LayoutRes.itemImageLarge : LayoutRes.itemImage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView imageView = helper.getView(IdRes2.imageView);

        ImageLoader.loadImageWithSize(mContext, item, imageView, DrawableRes.qmtPlaceholder, DensityUtils.dpToPx(66.0F), DensityUtils.dpToPx(66.0F));
        helper.addOnClickListener(IdRes2.imageView);
    }
}
