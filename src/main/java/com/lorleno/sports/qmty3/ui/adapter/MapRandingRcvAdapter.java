/*
 * Binds one map ranking row: a rounded map image, the map name, the match count with a 场 suffix,
 * and two rates shown with a percent sign.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.MapRankingBean;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.IdRes;
import res.LayoutIds;

public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean,BaseViewHolder> {

    public MapRandingRcvAdapter(List<MapRankingBean> data) {
        super(LayoutIds.zy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRankingBean item,int pos) {
        ImageLoader.loadRounded(mContext, item.mapLogoUrl, helper.getView(IdRes.rrr),0,12,false);
        // The rates are joined to "%" as they arrive, so 52.5 shows as "52.5%"; nothing is rounded
        // here.
        helper.setText(IdRes.r48, item.adWRCt + "%");
        helper.setText(IdRes.rr4, item.mapName);
        helper.setText(IdRes.r4f, item.matchCount + "场");
        helper.setText(IdRes.r4x, item.adWRT + "%");
    }
}
