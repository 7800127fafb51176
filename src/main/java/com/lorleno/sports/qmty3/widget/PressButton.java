/*
 * A button that shows its state through alpha: full opacity when enabled, half when disabled, and
 * 0.8 while a press is held. The constructors and setEnabled apply the enabled or disabled alpha.
 * onTouchEvent dims the button on press, restores it on release or cancel, and then passes the
 * event on to the normal button handling.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {

    public PressButton(Context context) {
        super(context);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateAlpha();
    }


    private void updateAlpha() {
        setAlpha(isEnabled() ? 1 : 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button keeps its 0.5 alpha, and its touches still go to the default handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Only down, up and cancel change the alpha; a move, even outside the button, keeps the
        // pressed look until release or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.8f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setAlpha(1f);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }
}
