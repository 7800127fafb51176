package com.lorleno.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the match-data bindings that only the layout places; the binding finds it by id.
 */
public class RangeSeekBar extends View {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
