package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quick filter strip over a football or basketball score list: all, hot and searched
 * matches (codes 0, 5 and -1); setViewState(1, 2 or 3) marks all, hot or searched as selected.
 */
public class MatchBasketFootBallTab extends MatchQuickTab {
    private static final String[] TITLES = {"全部", "热门", "搜索"};
    private int sportType = 1;

    public MatchBasketFootBallTab(Context context) {
        this(context, null);
    }

    public MatchBasketFootBallTab(Context context, AttributeSet attrs) {
        super(context, attrs, TITLES, new int[]{0, 5, -1});
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportType() {
        return sportType;
    }

    /** 1 all, 2 hot, 3 searched; other states leave the selection as it is. */
    public void setViewState(int state) {
        if (state >= 1 && state <= TITLES.length) {
            select(state - 1, false);
        }
    }
}
