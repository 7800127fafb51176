/*
 * Binds WalletMoneyList entries to item_wallet_money_tab cells. Each cell shows the money value
 * twice: once plain and once as a price with a currency sign. Colours and background are switched
 * on the entry's select flag. Because convert reads isSelect at bind time, a changed selection
 * appears only after the row is rebound.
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

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {
    public WalletMoneyTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(LayoutRes2.item_wallet_money_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, final int position) {
        helper.setText(IdRes2.tv_money, item.getMoney());
        // The price is built from the same getMoney value with a "￥" prefix, so money "100" shows
        // as "100" in tv_money and "￥100" in tv_money_price.
        helper.setText(IdRes2.tv_money_price, "￥"+item.getMoney());
        helper.setTextColor(IdRes2.tv_money, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) : SkinResourceUtils.getColor(mContext, ColorRes2.skin_2C2A29_E5FFFFFF));
        helper.setTextColor(IdRes2.tv_money_label, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) : SkinResourceUtils.getColor(mContext, ColorRes2.skin_2C2A29_E5FFFFFF));
        // The price line shares the selected blue with the amount but uses its own unselected
        // colour, skin_9BA7BD_66FFFFFF, instead of skin_2C2A29_E5FFFFFF.
        helper.setTextColor(IdRes2.tv_money_price, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) : SkinResourceUtils.getColor(mContext, ColorRes2.skin_9BA7BD_66FFFFFF));
        // Unlike the exchange-tab adapter, the selected background here is bg_tab_selected. It is
        // applied with setBackground on every bind so recycled cells are reset.
        helper.getView(IdRes2.item_bg).setBackground(item.isSelect() ? ResourceUtils.getDrawable(ResourceIds.bg_tab_selected) : SkinResourceUtils.getInstance().loadDrawable(ResourceIds.bg_tab_normal));
    }
}
