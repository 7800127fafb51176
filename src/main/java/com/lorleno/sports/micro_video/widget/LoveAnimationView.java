package com.lorleno.sports.micro_video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The heart that pops up where a video was double-tapped: it grows, rises and fades, then is
 * removed.
 */
public class LoveAnimationView extends FrameLayout {

    public LoveAnimationView(Context context) {
        this(context, null);
    }

    public LoveAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(MotionEvent event) {
        final TextView heart = new TextView(getContext());
        heart.setText("♥");
        heart.setTextColor(Color.parseColor("#FF2D55"));
        heart.setTextSize(64);
        heart.setGravity(Gravity.CENTER);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        heart.measure(0, 0);
        heart.setX(event.getX() - heart.getMeasuredWidth() / 2f);
        heart.setY(event.getY() - heart.getMeasuredHeight() / 2f);
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        heart.animate().scaleX(1.2f).scaleY(1.2f).translationYBy(-heart.getMeasuredHeight())
                .alpha(0f).setDuration(700).withEndAction(() -> removeView(heart)).start();
    }
}
