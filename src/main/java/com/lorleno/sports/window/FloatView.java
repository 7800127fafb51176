/*
 * Shows a fixed-size overlay window, WIDTH wide at a 16:9 ratio, through the WindowManager and
 * lets the user drag it. The constructor builds the window parameters and uses the given offsets
 * as the start position. show and hide add or remove the view only when the attachment state
 * allows it, and each returns whether it acted. Dragging moves the window by rewriting
 * layoutParams.x and y and calling updateViewLayout.
 */
package com.lorleno.sports.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import res.ChatDimens;
import res.DrawableRes;
import res.StyleRes;

import windowutil.WindowHelper;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {

    public final static int WIDTH = (int) ResourceUtils.getDimension(ChatDimens.dp_230);

    /**
     * Example: a WIDTH of 230 gives 230 * 9 / 16 = 129.375, which is truncated to 129.
     */
    public final static int HEIGHT = (int) (WIDTH * 9 / 16f);


    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    /**
     * True until the first MOVE of a drag records the finger's offset; UP sets it back to true.
     */
    private boolean firstTouch = true;

    /**
     * Holds the initial window X, and after the first MOVE the finger's X inside the view.
     */
    private int touchOffsetX;

    private int touchOffsetY;


    public FloatView(@NonNull Context context, int touchOffsetX, int touchOffsetY) {
        super(context);
        this.touchOffsetX = touchOffsetX;
        this.touchOffsetY = touchOffsetY;
        setupView();
    }


    private void setupView() {
        setBackgroundResource(DrawableRes.ad);

        // Adds 1 dp of padding on every side, so children sit inset from the background's edge.
        int strokeWidth = WindowHelper.dpToPx(getContext(), 1F);
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        initLayoutParams();

    }

    private void initLayoutParams() {
        windowManager = WindowHelper.getWindowManager(getContext().getApplicationContext());
        layoutParams = new WindowManager.LayoutParams();
        // Uses the overlay window type from API 26 on and the system-alert type below that.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to the window behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = StyleRes.FloatWindowAnimation;
        // Top-start gravity makes layoutParams.x and y offsets from the top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WIDTH;
        layoutParams.height = HEIGHT;
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    public boolean show() {
        // Does nothing and returns false when the view is already attached, so repeated calls
        // never add it twice.
        if (windowManager != null && !isAttachedToWindow()) {
            windowManager.addView(this, layoutParams);
            return true;
        }
        return false;
    }


    public boolean hide() {
        if (windowManager != null && isAttachedToWindow()) {
            windowManager.removeViewImmediate(this);
            return true;
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN still reaches children, but every later event of the gesture is taken here, so a
        // move drags the window instead of going to a child.
        return ev.getAction() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                // Capture the touch offset on the first move of a drag
                if (firstTouch) {
                    touchOffsetX = (int) event.getX();
                    touchOffsetY = (int) (event.getY() + WindowHelper.getStatusBarHeight(getContext()));
                    firstTouch = false;
                }
                layoutParams.x = x - touchOffsetX;
                layoutParams.y = y - touchOffsetY;
                windowManager.updateViewLayout(this, layoutParams);
                break;
            }
            case MotionEvent.ACTION_UP: {
                firstTouch = true;
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
