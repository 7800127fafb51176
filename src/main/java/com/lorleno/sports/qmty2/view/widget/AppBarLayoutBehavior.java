/*
 * Makes an app bar stop a running fling as soon as a new touch goes down. It reads a private
 * scroller field through reflection and aborts that scroller's animation. After that it leaves
 * touch interception to the default behavior.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarLayoutBehavior() {
    }

    /**
     * Looks the field up three superclasses above the runtime class, so a subclass of this
     * behavior shifts that level. Any failure is printed and yields null.
     */
    private Object getPrivateField(Object obj, String fieldStr) {
        Object field = null;
        try {
            Field f = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldStr);
            f.setAccessible(true);
            field = f.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return field;
    }

    public void abortScrollerAnimation() {
        // A null or non-OverScroller value leaves the running animation untouched.
        Object flingRunnable = getPrivateField(this, "scroller");
        if (flingRunnable != null && (flingRunnable instanceof OverScroller)) {
            ((OverScroller) flingRunnable).abortAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only touch-down aborts the fling; later events of the gesture pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            abortScrollerAnimation();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
