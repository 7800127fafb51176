/*
 * Shows each search entry's content text in an item_live_search_history row. LiveSearchHotAdapter
 * reuses this layout and binding, then restyles the same text view.
 */
package com.lorleno.sports.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchPopular;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class LiveSearchHistoryAdapter extends BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> {
    public LiveSearchHistoryAdapter(List<LiveSearchPopular> data) {
        super(LayoutIds.item_live_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveSearchPopular item, int position) {
        holder.setText(IdRes2.tv_search_content, item.getContent());
    }
}
