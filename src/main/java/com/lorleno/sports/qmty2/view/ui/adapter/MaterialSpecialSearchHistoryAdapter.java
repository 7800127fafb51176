/*
 * Binds search-history entries by writing each nickname into the rhl text view.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class MaterialSpecialSearchHistoryAdapter extends BaseQuickAdapter<MaterialSpecialSearch, BaseViewHolder> {

    /**
     * Lets a subclass supply its own layout, which must contain an rhl view because convert writes
     * to it.
     */
    public MaterialSpecialSearchHistoryAdapter(int layoutResId, List<MaterialSpecialSearch> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the default history layout rvm.
     */
    public MaterialSpecialSearchHistoryAdapter(List<MaterialSpecialSearch> data) {
        super(LayoutRes.rvm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        helper.setText(IdRes2.rhl, item.getNickname());
    }
}
