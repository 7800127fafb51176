/*
 * Binds hot-search entries on layout rv8, reusing the parent's rhl text view but cutting the
 * nickname to 4 characters and applying a skin text colour and drawable es as the background.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;

import java.util.List;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import skin.SkinResources;

public class MaterialSpecialSearchHotAdapter extends MaterialSpecialSearchHistoryAdapter {

    public MaterialSpecialSearchHotAdapter(List<MaterialSpecialSearch> data) {
        super(LayoutRes.rv8, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        // Replaces the parent's binding instead of extending it, so the untruncated nickname is
        // never set.
        helper.setText(IdRes2.rhl, StringUtils.limitLength(item.getNickname(), 4));
        TextView tvTitle = (TextView) helper.getView(IdRes2.rhl);
        helper.setTextColor(IdRes2.rhl, SkinResources.getColor(mContext, ColorRes.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(IdRes2.rhl, DrawableRes.es);
    }
}
