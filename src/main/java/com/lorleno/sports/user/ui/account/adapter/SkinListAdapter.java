/*
 * Lists the available skins by name and puts both the check icon and the name of the default skin
 * into the selected state.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.view.View;

import app.skin.SkinInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.res.IdRes2;
import app.res.LayoutRes2;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {
    public SkinListAdapter() {
        super(LayoutRes2.itemSkin);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int i) {
        helper.setText(IdRes2.tvSkinName, item.skinName);
        View imageView = helper.getView(IdRes2.ivSkinSelected);
        // The selected state is set to false as well as true, so a recycled row does not keep an
        // old mark.
        imageView.setSelected(item.isDefault);
        helper.getView(IdRes2.tvSkinName).setSelected(item.isDefault);
    }
}
