package com.lorleno.sports.widget.pushView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The floating view: a tap reaches its listener, a drag does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingMagnetViewTest {
    @Test
    public void aTapReachesTheListenerAndADragDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FloatingMagnetView view = new FloatingMagnetView(activity);
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        List<FloatingMagnetView> taps = new ArrayList<>();
        view.setMagnetViewListener(taps::add);

        touch(view, MotionEvent.ACTION_DOWN, 50);
        touch(view, MotionEvent.ACTION_UP, 50);
        assertEquals(1, taps.size());

        touch(view, MotionEvent.ACTION_DOWN, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250);
        touch(view, MotionEvent.ACTION_UP, 250);
        assertEquals(1, taps.size());
    }

    private static void touch(FloatingMagnetView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
    }
}
