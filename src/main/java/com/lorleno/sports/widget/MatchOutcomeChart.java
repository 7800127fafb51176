package com.lorleno.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the match-data bindings that only the layout places; the binding finds it by id.
 */
public class MatchOutcomeChart extends View {

    public MatchOutcomeChart(Context context) {
        super(context);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
