package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;

import java.util.List;

import text.TitleTextItem;

/**
 * Tennis (and other two-sided sports) odds detail: as basketball, with the handicap in games.
 */
public class TBIndexDetailStrategy extends BBIndexDetailStrategy {

    public TBIndexDetailStrategy(Context context, String odsType, boolean withTrend, long matchTime) {
        super(context, odsType, withTrend, matchTime);
    }

    @Override
    public List<TitleTextItem> getHeadTitle() {
        return type == 1 ? titles("主队", "让局", "客队") : super.getHeadTitle();
    }
}
