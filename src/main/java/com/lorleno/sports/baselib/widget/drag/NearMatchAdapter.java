package com.lorleno.sports.baselib.widget.drag;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.entity.MatchLib;

import java.util.List;

import app.core.prefs.ImageLoader;

/** The grid of near tournaments; blank (isEmpty) entries pad it and show nothing. */
public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    public NearMatchAdapter(List<MatchLib> data) {
        super(R.layout.qmty1_item_near_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        ImageView logo = helper.getView(R.id.iv_logo);
        if (item.isEmpty) {
            helper.setText(R.id.tv_name, "");
            logo.setImageDrawable(null);
            return;
        }
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.cnAlias) ? item.cnName : item.cnAlias);
        ImageLoader.loadImage(mContext, TextUtils.isEmpty(item.logo) ? item.logoUrl : item.logo, logo);
    }
}
