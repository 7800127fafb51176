/*
 * Click handler shared by the tennis statistics tabs. It restyles every tab as unselected,
 * highlights the clicked one, and has the fragment redraw its rows from the list entry whose index
 * is the clicked tab's tag.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.util.List;

import res.ColorRes;
import res.StyleRes;

class TabClickListener implements View.OnClickListener {
    final LinearLayout layout;
    final List list;
    final TennisMatchStatisticsFragment fragment;

    TabClickListener(TennisMatchStatisticsFragment fragment, LinearLayout layout, List list) {
        this.fragment = fragment;
        this.layout = layout;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each tab must be a LinearLayout whose first child is a TextView, or these casts
            // fail.
            TextView textView = (TextView) ((LinearLayout) layout.getChildAt(i)).getChildAt(0);
            ((LinearLayout) textView.getParent()).setBackgroundResource(ColorRes.skin_f8faff_transparent);
            skin.ResourceUtils.applyTextStyle(textView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        }


        TextView textV = (TextView) ((LinearLayout) v).getChildAt(0);
        ((LinearLayout) textV.getParent()).setBackgroundResource(ColorRes.skin_ffffff_1effffff);
        textV.setTextColor(ResourceUtils.getColor(ColorRes.color_theme_text_color));
        // The tag must parse as an int; a tab tagged 2 shows list.get(2).
        fragment.fillStatisticsRows(list, Integer.parseInt(v.getTag().toString()));

    }
}
