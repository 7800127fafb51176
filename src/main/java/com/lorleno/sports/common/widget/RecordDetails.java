package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the match-analysis bindings that only the layout places; the binding finds it by id.
 */
public class RecordDetails extends View {

    public RecordDetails(Context context) {
        super(context);
    }

    public RecordDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
