/*
 * Stands in for the app's own resolution notice of the live-room player (in the player's package;
 * not in the first commit): show(definition) puts the new definition on screen for three seconds.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;

public class ResolutionPromptView extends ComponentView {

    private static final long SHOW_MILLIS = 3000;

    private final TextView prompt;
    private final Runnable hideTask = () -> setVisibility(GONE);

    public ResolutionPromptView(Context context) {
        this(context, null);
    }

    public ResolutionPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prompt = new TextView(context);
        prompt.setTextColor(Color.WHITE);
        prompt.setBackgroundColor(0xCC000000);
        addView(prompt, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void show(String definition) {
        prompt.setText(definition);
        setVisibility(VISIBLE);
        removeCallbacks(hideTask);
        postDelayed(hideTask, SHOW_MILLIS);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return getVisibility() == VISIBLE;
    }
}
