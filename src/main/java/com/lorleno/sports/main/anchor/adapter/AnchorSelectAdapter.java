/*
 * Binds anchor rows for a selection list, showing avatar, nickname and a description with a
 * placeholder when empty, plus a button whose label comes from one mode string shared by all rows.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {

    protected String mode ;

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String mode) {
        super(LayoutIds.item_anchor_select, data);
        this.mode = mode ;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        // 数据为空直接返回
        if (item == null) {
            return;
        }
        // Mode "3" labels the button as replay; any other value, including null, labels it as
        // enter.
        if("3".equals(mode)){
            helper.setText(IdRes2.enterBtn, "回放");
        }else
            helper.setText(IdRes2.enterBtn, "进入");
        // 头像
        ImageLoader.loadHeadImage(mContext, item.getHeadImageUrl(), helper.getView(IdRes2.iv_icon));
        // 名称
        helper.setText(IdRes2.tv_name, item.getNickname());
        // 简介
        helper.setText(IdRes2.tv_description, TextUtils.isEmpty(item.getSystemDesc()) ? "暂无公告" : item.getSystemDesc());
    }

    /**
     * Only rows bound after this call pick up the new label, since nothing here refreshes rows
     * already shown.
     */
    public void setMode(String mode){
        this.mode = mode ;
    }
}
