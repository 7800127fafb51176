/*
 * Reuses the history adapter's layout and text binding for popular searches. On every bind it then
 * sets the same text view's colour from a skin colour resource and gives it the hot-search
 * background.
 */
package com.lorleno.sports.main.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchPopular;

import java.util.List;

import skin.ResourceUtils;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;

public class LiveSearchHotAdapter extends LiveSearchHistoryAdapter {

    public LiveSearchHotAdapter(List<LiveSearchPopular> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveSearchPopular item, int position) {
        // The superclass call must run first because it sets the content text; the styling below
        // applies to that same view.
        super.convert(holder, item, position);
        TextView tvContent = holder.getView(IdRes2.tv_search_content);
        // The colour is resolved through ResourceUtils on each bind and applied as the text colour
        // of tv_search_content.
        int bgColor = ResourceUtils.getColor(mContext, ColorIds.skin_B6BFCE_66FFFFFF);
        holder.setTextColor(IdRes2.tv_search_content, bgColor);
        holder.setBackgroundRes(IdRes2.tv_search_content, DrawableRes.bg_search_hot);
    }
}
