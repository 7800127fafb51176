package com.lorleno.sports.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A close/back icon: a tap finishes the screen that shows it, unless a click listener is set instead.
 */
public class FinishImageView extends AppCompatImageView {

    public FinishImageView(Context context) {
        this(context, null);
    }

    public FinishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
    }
}
