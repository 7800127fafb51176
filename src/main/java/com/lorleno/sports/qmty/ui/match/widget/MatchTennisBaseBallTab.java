package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorleno.sports.baselib.data.MatchEnum;

/** The sport strip of the other-sports page: tennis, baseball, and the match search. */
public class MatchTennisBaseBallTab extends MatchQuickTab {

    public MatchTennisBaseBallTab(Context context) {
        this(context, null);
    }

    public MatchTennisBaseBallTab(Context context, AttributeSet attrs) {
        super(context, attrs, new String[]{MatchEnum.TENNIS_BALL.desc, MatchEnum.BASE_BALL.desc, MatchEnum.SEARCH.desc},
                new int[]{MatchEnum.TENNIS_BALL.code, MatchEnum.BASE_BALL.code, MatchEnum.SEARCH.code});
    }
}
