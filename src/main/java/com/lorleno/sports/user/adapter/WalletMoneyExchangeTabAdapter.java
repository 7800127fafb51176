/*
 * Binds each WalletMoneyList entry to one cell of the item_wallet_money_exchange_tab layout. Each
 * cell shows the entry's money text and switches its text colours and background on the entry's
 * select flag. The base quick adapter inflates the layout and calls convert for each bound
 * position. Selection lives only in the items, so a changed flag shows only after the row is bound
 * again.
 */
package com.lorleno.sports.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.data.WalletMoneyList;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;

import java.util.List;

import skin.SkinResourceUtils;

public class WalletMoneyExchangeTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder>{
    /**
     * The list may be null and is passed unchanged to the base adapter together with the
     * exchange-tab row layout.
     */
    public WalletMoneyExchangeTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(LayoutRes2.item_wallet_money_exchange_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, final int position) {
        helper.setText(IdRes2.tv_money, item.getMoney());
        // Selected entries colour the amount and its label with color_67B6FF. Other entries use
        // skin_2C2A29_E5FFFFFF, resolved through SkinResourceUtils with the adapter's context.
        helper.setTextColor(IdRes2.tv_money, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) : SkinResourceUtils.getColor(mContext, ColorRes2.skin_2C2A29_E5FFFFFF));
        helper.setTextColor(IdRes2.tv_money_label, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) : SkinResourceUtils.getColor(mContext, ColorRes2.skin_2C2A29_E5FFFFFF));
        // Both branches set a drawable on every bind, so a recycled cell never keeps the previous
        // item's background. The selected branch uses bg_exchange_tab_selected from ResourceUtils;
        // the other branch loads bg_tab_normal through the SkinResourceUtils singleton.
        helper.getView(IdRes2.item_bg).setBackgroundDrawable(item.isSelect() ? ResourceUtils.getDrawable(ResourceIds.bg_exchange_tab_selected) : SkinResourceUtils.getInstance().loadDrawable(ResourceIds.bg_tab_normal));

    }
}
