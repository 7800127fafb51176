/*
 * Binds price options, each showing either a price with a type icon or a free label, and
 * reflecting the item's selected and enabled flags.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishPrice;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class MaterialPublishPriceAdapter extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

    public MaterialPublishPriceAdapter(List<MaterialPublishPrice> priceList) {
        super(LayoutRes.rvw, priceList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int position) {
        ViewGroup llPrice = (ViewGroup) helper.getView(IdRes2.ms2);
        ImageView ivType = (ImageView) helper.getView(IdRes2.mst);
        TextView tvPrice = (TextView) helper.getView(IdRes2.d9);

        String price = item.getPrice();
        llPrice.setVisibility(View.VISIBLE);
        llPrice.setSelected(item.isSelected());
        // Type "QZ" picks drawable hc; any other type, null included, picks hb.
        ivType.setBackgroundResource("QZ".equals(item.getType()) ? DrawableRes.hc : DrawableRes.hb);
        // A price of exactly "0" is shown as "免费" and hides the type icon; any other string is
        // shown as given.
        tvPrice.setText("0".equals(price) ? "免费" : price);
        ivType.setVisibility("0".equals(price) ? View.GONE : View.VISIBLE);

        boolean enable = item.isEnable();
        llPrice.setEnabled(enable);
        // Disabled options are drawn at half opacity and ignore touches through setEnabled.
        llPrice.setAlpha(enable ? 1 : 0.5f);
    }
}
