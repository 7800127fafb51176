/*
 * Binds a strip of trend icons, where each item's layout root is itself the ImageView and its
 * background is the icon for that item's prophecy result.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialConfigUtil;
import com.lorleno.sports.qmty2.model.entity.MaterialTrend;

import java.util.ArrayList;

import res.LayoutRes;

public class MaterialTrendAdapter extends BaseQuickAdapter<MaterialTrend, BaseViewHolder> {

    public MaterialTrendAdapter() {
        // Starts with an empty mutable list, so data can be set or added later.
        super(LayoutRes.rv9, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialTrend item, int position) {
        if (item != null) {
            View itemView = helper.itemView;
            if (itemView instanceof ImageView) {
                ImageView ivTrend = (ImageView) itemView;
                int imageRes = MaterialConfigUtil.getProphecyResultIcon(item.getProphecyResult());
                // A non-positive resource id means no icon; the view turns INVISIBLE so the cell
                // keeps its place in the strip.
                if (imageRes > 0) {
                    ivTrend.setVisibility(View.VISIBLE);
                    ivTrend.setBackgroundResource(imageRes);
                } else {
                    ivTrend.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
