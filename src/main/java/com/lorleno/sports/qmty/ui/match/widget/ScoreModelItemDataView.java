package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * A football row in a data score mode (score mode above 0): each team on its own line with its
 * rank, score and corners.
 */
public class ScoreModelItemDataView extends LinearLayout {
    private final TextView hostLine;
    private final TextView guestLine;

    public ScoreModelItemDataView(Context context) {
        this(context, null);
    }

    public ScoreModelItemDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hostLine = new TextView(context);
        guestLine = new TextView(context);
        addView(hostLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(guestLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(MatchScheduleListItemBean match, int displayMode) {
        if (match == null) {
            return;
        }
        hostLine.setText(line(match.hostTeamRank, match.hostTeamName, String.valueOf(match.hostTeamScore), match.hostCorner, match.getStatus()));
        guestLine.setText(line(match.guestTeamRank, match.guestTeamName, String.valueOf(match.guestTeamScore), match.guestCorner, match.getStatus()));
    }

    /** "[rank] name  score  corners"; a match not started (status 1) shows no numbers. */
    private static String line(String rank, String name, String score, String corner, int status) {
        StringBuilder text = new StringBuilder();
        if (rank != null && !rank.isEmpty()) {
            text.append('[').append(rank).append("] ");
        }
        text.append(name == null ? "" : name);
        if (status != 1) {
            text.append("  ").append(ScoreFootHadStartItemView.valueOr(score));
            if (corner != null && !corner.isEmpty()) {
                text.append("  角").append(corner);
            }
        }
        return text.toString();
    }
}
