package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorleno.sports.qmty1.ui.detail.TimerTextFormatter;

/** A text that shows a creation time as the formatter words it ("3 minutes ago" ...). */
public class TimerTextView extends AppCompatTextView {

    private final TimerTextListener formatter = new TimerTextFormatter();

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** created: the time in milliseconds. */
    public void setDefiniteTime(long created) {
        setText(formatter.format(created));
    }

    public interface TimerTextListener {
        String format(long created);
    }
}
