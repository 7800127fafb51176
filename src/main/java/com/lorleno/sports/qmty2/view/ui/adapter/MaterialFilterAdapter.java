/*
 * Binds filter entries to rows whose root view is a TextView, showing the league name and marking
 * the chosen entry through the view's selected state. The layout is supplied by the caller, and
 * the adapter starts with an empty list.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialFilter;

import java.util.ArrayList;

import res.ColorRes;
import res.DrawableRes;

import skin.ResourceUtils;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {

    public MaterialFilterAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<MaterialFilter>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialFilter item, int position) {
        // A null item or a non-TextView root leaves the row unbound.
        if (item == null || !(helper.itemView instanceof TextView))
            return;
        TextView textView = (TextView) helper.itemView;
        // Color and background come from the skin resource helper on every bind; the selected flag
        // set next picks the selected state.
        textView.setTextColor(ResourceUtils.getColor(mContext, ColorRes.bg_material_sub_tab_layout_text));
        textView.setBackground(ResourceUtils.getDrawable(mContext, DrawableRes.bg_material_sub_tab));
        helper.itemView.setSelected(item.isSelected());
        textView.setText(item.getLeagueName());
    }
}
