/*
 * Binds WalletTabList entries to item_wallet_tab cells, showing each entry's display name and a
 * logo loaded from its URL. The name colour and cell background follow the entry's select flag.
 * All per-row state comes from the item, so every bind rewrites the text, colour, image and
 * background of the recycled cell.
 */
package com.lorleno.sports.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.data.WalletTabList;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import skin.SkinResourceUtils;

public class WalletTabAdapter extends BaseQuickAdapter<WalletTabList, BaseViewHolder> {
    public WalletTabAdapter(@Nullable List<WalletTabList> data) {
        super(LayoutRes2.item_wallet_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTabList item, final int position) {
        helper.setText(IdRes2.tv_name, item.getShowName());
        helper.setTextColor(IdRes2.tv_name, item.isSelect() ? SkinResourceUtils.getColor(mContext, ColorRes2.color_67B6FF) :  SkinResourceUtils.getColor(mContext, ColorRes2.skin_2C2A29_E5FFFFFF));

        ImageView ivImage = helper.getView(IdRes2.iv_logo);
        // The logo is requested at 24dp in both dimensions, converted to pixels by DensityUtils.
        // It is reloaded on every bind so a recycled cell does not keep another entry's logo.
        ImageLoader.loadImage(mContext, item.getLogoUrl(), ivImage, DensityUtils.dp2px(24.0F), DensityUtils.dp2px(24.0F));
        // The unselected background is fetched with SkinResourceUtils.getDrawable and the context.
        // The two money adapters use the skin loader singleton instead.
        helper.getView(IdRes2.item_bg).setBackground(item.isSelect() ? ResourceUtils.getDrawable(ResourceIds.bg_tab_selected) :  SkinResourceUtils.getDrawable(mContext, ResourceIds.bg_tab_normal));

    }
}
