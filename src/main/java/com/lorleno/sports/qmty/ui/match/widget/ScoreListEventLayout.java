package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.match.MatchEventBean;

/**
 * The progress line under a followed football match being played: the minutes played as a filled
 * share of 90 and the minute mark.
 */
public class ScoreListEventLayout extends LinearLayout {
    static final int MATCH_MINUTES = 90;
    private final View playedBar;
    private final View restBar;
    private final TextView minuteText;

    public ScoreListEventLayout(Context context) {
        this(context, null);
    }

    public ScoreListEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        playedBar = new View(context);
        playedBar.setBackgroundColor(0xFF43A047);
        restBar = new View(context);
        restBar.setBackgroundColor(0xFFBDBDBD);
        minuteText = new TextView(context);
        addView(playedBar, new LayoutParams(0, 6, 0f));
        addView(restBar, new LayoutParams(0, 6, 1f));
        addView(minuteText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindEvents(String hostLogo, String guestLogo, int matchId, long timePlayed, MatchEventBean events) {
        int minutes = (int) Math.max(0, timePlayed / 60);
        int played = Math.min(minutes, MATCH_MINUTES);
        ((LayoutParams) playedBar.getLayoutParams()).weight = played;
        ((LayoutParams) restBar.getLayoutParams()).weight = MATCH_MINUTES - played;
        playedBar.requestLayout();
        minuteText.setText(" " + minutes + "'");
    }
}
