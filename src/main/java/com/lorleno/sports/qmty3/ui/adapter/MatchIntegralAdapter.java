/*
 * Binds a stage standings table with three item types: 0 is a stage title, 1 a column header and 2
 * a team row. showRoundDiff is fixed at construction and switches both the header label and the
 * sixth column of each team row between round difference and score. Team rows fill their
 * LinearLayout by child position, so the layout's child order is a precondition for binding.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.qmty3.model.MatchIntegral;

import app.core.prefs.StringUtils2;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.IdRes;
import res.LayoutIds;

public class MatchIntegralAdapter extends BaseMultiItemQuickAdapter<MatchIntegral, BaseViewHolder> {
    private boolean showRoundDiff;

    public MatchIntegralAdapter(Context context, boolean showRoundDiff) {
        // Starts with an empty list; item types 0, 1 and 2 map to three layouts.
        super(new ArrayList<>());
        this.showRoundDiff = showRoundDiff;
        addItemType(0, LayoutIds.k6);
        addItemType(1, LayoutIds.ka);
        addItemType(2, LayoutIds.kp);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIntegral item) {
        if (item.getItemType() == 0) {
            helper.setText(IdRes.roi, item.getShowStageName());

        } else if (item.getItemType() == 1) {
            // The header label follows showRoundDiff so it names what team rows put in child 5.
            helper.setText(IdRes.ro9, showRoundDiff ? "回合差" : "小分");
        } else if (item.getItemType() == 2) {
            LinearLayout ll = (LinearLayout) helper.getView(IdRes.roc);
            // A missing container skips the row, leaving its recycled content in place.
            if (ll == null) return;
            ((TextView) ll.getChildAt(0)).setText(StringUtils2.formatRank(item.getRank() + ""));
            ((TextView) ll.getChildAt(2)).setText(item.getWinCount() + "");
            ((TextView) ll.getChildAt(3)).setText(item.getAvgCount() + "");
            ((TextView) ll.getChildAt(4)).setText(item.getLoseCount() + "");
            // With showRoundDiff, child 5 shows the round difference through String.valueOf, so -3
            // shows as "-3"; otherwise the score goes through StringUtils2.formatNumber.
            if (showRoundDiff) {
                ((TextView) ll.getChildAt(5)).setText(String.valueOf(item.getRoundDif()));
            } else {
                ((TextView) ll.getChildAt(5)).setText(StringUtils2.formatNumber(item.getScore()));
            }
            ((TextView) ll.getChildAt(6)).setText(item.getTotalScore() + "");

            // Child 1 is a nested LinearLayout whose child 0 is the logo ImageView and child 1 the
            // name TextView; these casts throw ClassCastException if the layout order changes.
            ImageView img = (ImageView) ((LinearLayout) ll.getChildAt(1)).getChildAt(0);
            TextView name = (TextView) ((LinearLayout) ll.getChildAt(1)).getChildAt(1);

            ImageLoader.loadTeamLogo(getContext(), item.getTeamLogo(), img);
            name.setText(item.getTeamName());
        }
    }
}
