/*
 * Shows one achievement icon for each Integer in the data. Each icon is looked up through
 * AchieveUtils.getAchieveIcon using the achieveType set at construction.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import res.IdRes;
import res.LayoutIds;

import util.AchieveUtils;

public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * Set once in the constructor; every item in this adapter is looked up under this type.
     */
    private int achieveType;

    public MatchAchieveRcvAdapter(int achieveType,List<Integer> data) {
        super(LayoutIds.hz, data);
        this.achieveType = achieveType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int pos) {
        ImageView achieveImg = helper.getView(IdRes.mvw);
        int achieveRes = AchieveUtils.getAchieveIcon(achieveType, item);
        // Only a positive resource id is applied. Otherwise the image is cleared.
        if(achieveRes>0) {
            achieveImg.setImageResource(achieveRes);
        } else {
            // Clearing matters because row views are recycled and would otherwise keep an icon
            // from an earlier item.
            achieveImg.setImageDrawable(null);
        }
    }


}
