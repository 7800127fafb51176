package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.MatchOdsBean;
import com.lorleno.sports.baselib.data.match.MatchOdsItemBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zd.IdRes2;

/**
 * The top line of a football score row: league, start time, status and the odds of the type the
 * score settings chose, and the row's follow button showing whether the match is followed.
 */
public class ScoreFootTopView extends LinearLayout {
    private final TextView leagueText;
    private final TextView timeText;
    private final TextView statusText;
    private final TextView oddsText;

    public ScoreFootTopView(Context context) {
        this(context, null);
    }

    public ScoreFootTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leagueText = addText(context, 1f);
        timeText = addText(context, 0f);
        statusText = addText(context, 0f);
        statusText.setTextColor(0xFFE53935);
        oddsText = addText(context, 0f);
    }

    private TextView addText(Context context, float weight) {
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding(0, 0, 12, 0);
        addView(text, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    /** The start time (millis) as HH:mm; a value that is not a number is shown as it is. */
    public static String formatStartTime(Object matchTime) {
        String value = String.valueOf(matchTime);
        try {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(value.trim())));
        } catch (NumberFormatException e) {
            return matchTime == null ? "" : value;
        }
    }

    public void bindData(MatchScheduleListItemBean match, BaseViewHolder helper, int displayMode, int selectedIndex,
                         boolean showFocus, int type) {
        if (match == null) {
            return;
        }
        leagueText.setText(match.leagueName);
        timeText.setText(formatStartTime(match.matchTime));
        statusText.setText(match.statusLable);
        oddsText.setText(odds(match.getOds(), settings.ScoreNotifier.Companion.getOddsType(), match.getStatus()));
        if (helper.getView(IdRes2.follow_button) != null) {
            helper.setImageResource(IdRes2.follow_button, match.focus == 1
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * The chosen market ("1" handicap, "2" European, "3" total; the live one while the match is on)
     * as "host line guest", the opening values once it is over; "封" when it is closed.
     */
    public static String odds(MatchOdsBean ods, String type, int status) {
        if (ods == null) {
            return "";
        }
        MatchOdsItemBean live = "2".equals(type) ? ods.get_128() : "3".equals(type) ? ods.get_122() : ods.get_121();
        MatchOdsItemBean market = live != null && status == 2 ? live : "2".equals(type) ? ods.get_2() : "3".equals(type) ? ods.get_3() : ods.get_1();
        if (market == null) {
            return "";
        }
        if ("0".equals(market.getActive())) {
            return "封";
        }
        return status == 3 || status == 4
                ? market.getValue0ForType1() + " " + market.getOvalue0() + " " + market.getValue0ForType2()
                : market.getValueForType1() + " " + market.getOvalue() + " " + market.getValueForType2();
    }
}
