/*
 * Reuses the MaterialAdapter binding but, right after the prediction binding, always hides the
 * match summary view; convert sets its visibility earlier, so this hide wins.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import res.IdRes2;

public class MaterialMatchAdapter extends MaterialAdapter {
    @Override
    protected void bindProphecy(BaseViewHolder helper, MaterialData item, int position) {
        super.bindProphecy(helper, item, position);
        helper.setGone(IdRes2.match_view, false);
    }
}
