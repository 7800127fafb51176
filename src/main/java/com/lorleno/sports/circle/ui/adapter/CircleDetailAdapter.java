/*
 * Declares a multi-item RecyclerView adapter for circle detail entries of type CircleItemBeam,
 * built on BaseMultiItemQuickAdapter and created with a null initial data list.
 */
package com.lorleno.sports.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.circle.model.entity.CircleDetailListBean;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {

    protected CircleDetailAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {

    }
}
