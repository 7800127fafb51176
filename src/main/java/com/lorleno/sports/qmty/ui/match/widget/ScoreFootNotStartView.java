package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

/** The line of a football match not started yet: host, "VS", guest. */
public class ScoreFootNotStartView extends LinearLayout {
    private final TextView hostText;
    private final TextView guestText;

    public ScoreFootNotStartView(Context context) {
        this(context, null);
    }

    public ScoreFootNotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hostText = ScoreFootHadStartItemView.teamText(context, this, Gravity.END);
        TextView vs = new TextView(context);
        vs.setText("VS");
        vs.setPadding(16, 0, 16, 0);
        addView(vs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        guestText = ScoreFootHadStartItemView.teamText(context, this, Gravity.START);
    }

    public void bindData(MatchScheduleListItemBean match, BaseViewHolder helper, int displayMode, int type) {
        if (match == null) {
            return;
        }
        hostText.setText(match.hostTeamName);
        guestText.setText(match.guestTeamName);
    }
}
