/*
 * Binds per-season subtotal rows from DataSubTotalBean: a title of year and league, a row of four
 * column headings, and a row of four matching values.
 */
package com.lorleno.sports.qmty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.profile.data.DataSubTotalBean;

import res.IdRes2;
import res.StringRes;

public class DataSubTotalAdapter extends BaseQuickAdapter<DataSubTotalBean, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain the item_title, item_title2 and
     * item_data MultTextViews.
     */
    public DataSubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubTotalBean item, int pos) {
        // A null item returns early, so the row keeps whatever a recycled view last showed.
        if (item == null) return;

        MultTextView item_title = (MultTextView) helper.getView(IdRes2.item_title);
        MultTextView item_title2 = (MultTextView) helper.getView(IdRes2.item_title2);
        MultTextView item_data = (MultTextView) helper.getView(IdRes2.item_data);

        item_title.setTexts(item.getYear() + " " + item.getLeaugeName());
        item_title2.setTexts(
                ResourceUtils.getString(StringRes.subtotal_appearances),
                ResourceUtils.getString(StringRes.subtotal_play_time),
                ResourceUtils.getString(StringRes.subtotal_goals_assists),
                ResourceUtils.getString(StringRes.subtotal_cards));
        // Values follow the heading order: presence/startingNum, play time, goals/assist,
        // yellow/red. For example, 12 appearances with 10 starts reads "12/10".
        item_data.setTexts(

                item.getPresence() + "/" + item.getStartingNum(),
                item.getPlayTime(),
                item.getGoals() + "/" + item.getAssist(),
                item.getYellow() + "/" + item.getRed());
    }
}
