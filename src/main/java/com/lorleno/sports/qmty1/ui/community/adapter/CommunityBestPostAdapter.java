/*
 * Shows each circle entry's content text and makes that text view a child click target, so taps
 * reach the item-child listener along with the row position.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import androidx.annotation.Nullable;

import app.community.CommunityCircle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class CommunityBestPostAdapter extends BaseQuickAdapter<CommunityCircle, BaseViewHolder> {

    public CommunityBestPostAdapter(@Nullable List<CommunityCircle> data) {
        super(LayoutRes.ns, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCircle item, int position) {
        helper.setText(IdRes2.m5j,item.content);
        helper.addOnClickListener(IdRes2.m5j);
    }
}
