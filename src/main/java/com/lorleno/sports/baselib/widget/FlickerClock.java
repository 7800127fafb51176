package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The blinking minute mark (') beside a live match's clock: while flickering it shows and hides every half
 * second; otherwise it stays hidden.
 */
public class FlickerClock extends AppCompatTextView {

    private static final long PERIOD = 500;

    private boolean flickering;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            setAlpha(getAlpha() > 0 ? 0f : 1f);
            postDelayed(this, PERIOD);
        }
    };

    public FlickerClock(Context context) {
        this(context, null);
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlickerClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText("'");
        }
        setAlpha(0f);
    }

    public void setFlickering(boolean flickering) {
        if (this.flickering == flickering) {
            return;
        }
        this.flickering = flickering;
        removeCallbacks(blink);
        setAlpha(flickering ? 1f : 0f);
        if (flickering && isAttachedToWindow()) {
            postDelayed(blink, PERIOD);
        }
    }

    /** A live match flickers. */
    public void setLive(boolean live) {
        setFlickering(live);
    }

    public void setFlicker(boolean flicker) {
        setFlickering(flicker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flickering) {
            removeCallbacks(blink);
            postDelayed(blink, PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }
}
