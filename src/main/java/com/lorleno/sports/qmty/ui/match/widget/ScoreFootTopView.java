package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zd.IdRes2;

/**
 * The top line of a football score row: league, start time and status, and the row's follow
 * button showing whether the match is followed.
 */
public class ScoreFootTopView extends LinearLayout {
    private final TextView leagueText;
    private final TextView timeText;
    private final TextView statusText;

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
        if (helper.getView(IdRes2.follow_button) != null) {
            helper.setImageResource(IdRes2.follow_button, match.focus == 1
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
