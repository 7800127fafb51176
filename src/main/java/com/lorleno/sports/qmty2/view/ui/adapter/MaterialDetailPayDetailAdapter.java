/*
 * Binds purchase records to rows with buyer name, price and date. The pay icon comes from the
 * adapter-wide payType, not from each record, so every row shows the same icon; setPayType affects
 * rows bound afterwards.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty2.model.entity.MaterialBuy;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import skin.ResourceUtils;

public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {

    /**
     * "1" selects the small "one" pay icon; any other value selects the default icon.
     */
    private String payType = "1";

    public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {
        super(LayoutRes.item_pay_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBuy item, int position) {
        TextView timeTextView = helper.getView(IdRes2.tv_created_date);
        TextView nickNameTextView = helper.getView(IdRes2.tv_buyer_name);
        TextView priceTextView = helper.getView(IdRes2.tv_price);
        ImageView priceIcon = helper.getView(IdRes2.iv_pay_icon);

        nickNameTextView.setText(item.getNickName());
        priceTextView.setText(item.getPrice());
        timeTextView.setText(item.getCreatedDate());
        priceIcon.setImageDrawable(ResourceUtils.getDrawable(mContext, "1".equals(payType) ? DrawableRes.ic_pay_type_one_small : DrawableRes.ic_pay_type_default));
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
