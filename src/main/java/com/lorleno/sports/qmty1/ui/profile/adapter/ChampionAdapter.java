/*
 * Binds each ChampionBean row to the item_champion layout, looking up the logo ImageView and
 * season TextView in that row.
 */
package com.lorleno.sports.qmty1.ui.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.profile.data.ChampionBean;

import app.core.prefs.ImageLoader;

import res.IdRes2;
import res.LayoutRes;

public class ChampionAdapter extends BaseQuickAdapter<ChampionBean, BaseViewHolder> {
    public ChampionAdapter() {
        super(LayoutRes.item_champion);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item, int pos) {
        ImageView iv_log = (ImageView) helper.getView(IdRes2.iv_log);
        TextView tv_season = (TextView) helper.getView(IdRes2.tv_season);
        ImageLoader.loadImage(mContext, "", iv_log);
        tv_season.setText("2014/2015");
    }
}
