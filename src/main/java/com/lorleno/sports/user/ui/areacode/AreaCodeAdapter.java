/*
 * Binds each area-code entry to a list row, showing the Chinese name and the state code taken from
 * the UserAreaNo the entry wraps.
 */
package com.lorleno.sports.user.ui.areacode;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.UserAreaNo;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

import model.AreaCodeItem;

/**
 * 国家或地区电话区号适配器
 */
public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {
    public AreaCodeAdapter(@Nullable List<AreaCodeItem> list) {
        super(LayoutRes2.rah, list);
    }

    /**
     * Runs for each bound row and ignores the position argument; item.userAreaNo has to be
     * non-null, or the getter calls throw.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreaCodeItem item, int position) {
        UserAreaNo userAreaNo = item.userAreaNo;
        helper.setText(IdRes2.bxc, userAreaNo.getZhName());
        helper.setText(IdRes2.bxi, userAreaNo.getStateCode());
    }
}
