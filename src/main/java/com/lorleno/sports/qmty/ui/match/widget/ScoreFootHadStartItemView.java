package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * The score line of a started football match: host, full-time score, guest, and under it the
 * half-time score and corners when known.
 */
public class ScoreFootHadStartItemView extends LinearLayout {
    private final TextView hostText;
    private final TextView scoreText;
    private final TextView guestText;
    private final TextView extraText;

    public ScoreFootHadStartItemView(Context context) {
        this(context, null);
    }

    public ScoreFootHadStartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        hostText = teamText(context, line, Gravity.END);
        scoreText = new TextView(context);
        scoreText.setTypeface(Typeface.DEFAULT_BOLD);
        scoreText.setPadding(16, 0, 16, 0);
        line.addView(scoreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        guestText = teamText(context, line, Gravity.START);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extraText = new TextView(context);
        extraText.setGravity(Gravity.CENTER);
        addView(extraText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static TextView teamText(Context context, LinearLayout line, int gravity) {
        TextView text = new TextView(context);
        text.setGravity(gravity);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        line.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return text;
    }

    public void bindData(MatchScheduleListItemBean match, BaseViewHolder helper, int displayMode, int type) {
        if (match == null) {
            return;
        }
        hostText.setText(match.hostTeamName);
        guestText.setText(match.guestTeamName);
        scoreText.setText(match.hostTeamScore + " - " + match.guestTeamScore);
        StringBuilder extra = new StringBuilder();
        if (match.hostHalfScore > 0 || match.guestHalfScore > 0) {
            extra.append("半场 ").append(match.hostHalfScore).append('-').append(match.guestHalfScore);
        }
        if (!TextUtils.isEmpty(match.hostCorner) || !TextUtils.isEmpty(match.guestCorner)) {
            if (extra.length() > 0) {
                extra.append("  ");
            }
            extra.append("角球 ").append(valueOr(match.hostCorner)).append('-').append(valueOr(match.guestCorner));
        }
        extraText.setText(extra);
        extraText.setVisibility(extra.length() > 0 ? VISIBLE : GONE);
    }

    static String valueOr(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
