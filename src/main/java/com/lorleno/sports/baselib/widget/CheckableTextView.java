package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * A text option in the score-settings dialogs; {@link #setChecked} marks the chosen one (state_checked for
 * its background and text colours).
 */
public class CheckableTextView extends AppCompatCheckedTextView {

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
