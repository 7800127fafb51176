/*
 * Implements a draggable floating view that follows the finger inside its parent and animates to a
 * side edge. DOWN records the start positions, reads the parent's size and stops any running
 * animation. MOVE places the view by the finger's raw offset, with Y kept between the status bar
 * and the parent's bottom. UP reports a tap to the MagnetViewListener and does not snap. Snapping
 * happens only through snapToEdge, which onConfigurationChanged calls, and MoveAnimator then steps
 * the view on the main thread, using the maxX and parentHeight that updateBounds fills.
 */
package com.lorleno.sports.widget.pushView;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import floating.MagnetViewListener;
import statusbar.StatusBarHelper;

public class FloatingMagnetView extends FrameLayout {

    protected MoveAnimator animator;
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private long downTime;
    private MagnetViewListener listener;
    private int parentHeight;
    private int statusBarHeight;

    protected int maxX;
    /**
     * Y saved on a change to landscape and restored by the next non-landscape snap. 0 doubles as
     * "nothing saved", so a saved Y of exactly 0 is never restored.
     */
    private float savedY;

    /**
     * Set to true and not reassigned in this class, so every configuration change snaps to the
     * left edge.
     */
    private boolean snapToLeft = true;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Snapshots the view position and the finger's raw position at DOWN. MOVE adds the finger's
     * raw delta to these, so the view keeps its offset under the finger.
     */
    private void recordTouchDown(MotionEvent event) {
        downViewX = getX();
        downViewY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    /**
     * A release before the long-press time and within the touch slop of where the finger went down.
     */
    private boolean isTap(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()
                && Math.abs(event.getRawX() - downRawX) < slop
                && Math.abs(event.getRawY() - downRawY) < slop;
    }

    private void clearSavedY() {
        savedY = 0f;
    }

    private void init() {
        animator = new MoveAnimator();
        // Read once at construction; moveWithTouch uses it as the top limit for Y.
        statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
        setClickable(true);
    }

    private void saveYIfLandscape(boolean isLandscape) {
        if (isLandscape) {
            savedY = getY();
        }
    }

    private void translate(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    private void moveWithTouch(MotionEvent event) {
        // Example: the view was at X 100 when the finger went down at raw X 500, and the finger is
        // now at 540, so X becomes 140. X is not clamped while dragging.
        setX(downViewX + event.getRawX() - downRawX);
        float y = downViewY + event.getRawY() - downRawY;
        // Example: with a status bar of 60, a parent 1000 high and a view 200 high, Y stays in
        // 60..800. The bottom check runs last, so it wins when the parent is too short for both
        // limits.
        if (y < statusBarHeight) {
            y = statusBarHeight;
        }
        if (y > parentHeight - getHeight()) {
            y = parentHeight - getHeight();
        }
        setY(y);
    }

    public void snapToEdge(boolean nearestLeft, boolean setY) {
        // The target is 13 px from the left, or 13 px short of maxX, which is parent width minus
        // view width, on the right.
        final float destinationX = nearestLeft ? 13.0F : maxX - 13;
        float currentY = getY();
        float destinationY = currentY;
        // With setY false, a saved Y replaces the current Y once. It is then cleared so later
        // snaps keep the current Y.
        if (!setY && savedY != 0.0f) {
            destinationY = savedY;
            clearSavedY();
        }
        // Y is clamped to 0..parentHeight - height, and the upper limit is applied last.
        animator.start(destinationX, Math.min(Math.max(0, destinationY),
                parentHeight - getHeight()));
    }

    protected void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Without a parent, the previous bounds are kept; they start at 0.
            maxX = parent.getWidth() - getWidth();
            parentHeight = parent.getHeight();
        }
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            // In landscape the current Y is saved and kept. Any other orientation restores the Y
            // saved by the last landscape change, if there is one.
            final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            saveYIfLandscape(isLandscape);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateBounds();
                    snapToEdge(snapToLeft, isLandscape);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateBounds();
                // Stops a snap in progress so it does not fight the drag.
                animator.cancel();
                break;
            case MotionEvent.ACTION_UP:
                // UP drops the saved Y and does not snap; a tap goes to the listener.
                clearSavedY();
                if (listener != null && isTap(event)) {
                    listener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveWithTouch(event);
                break;
            default:
                break;
        }
        // Returns true for every non-null event so this view receives the rest of the gesture.
        return true;
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    protected class MoveAnimator implements Runnable {

        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        private void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Once the root view is detached, no further step is posted and the animation ends.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Each step moves the current fraction of the remaining distance, and the fraction
            // reaches 1 at 400 ms. Example: 100 ms in, going from X 0 toward 13, progress 0.25
            // moves 3.25 px. At 400 ms or later the whole remainder is moved, so the view lands
            // exactly on target.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            translate(deltaX, deltaY);
            // If the view hasn't arrived
            if (progress < 1) {
                handler.post(MoveAnimator.this);
            }
        }
    }
}
