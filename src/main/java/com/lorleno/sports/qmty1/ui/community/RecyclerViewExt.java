/*
 * A RecyclerView that tells callers it cannot scroll in either direction and never intercepts
 * touch events.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {
    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false leaves every gesture to the item views; the list itself never takes one.
        return false;
    }
}
