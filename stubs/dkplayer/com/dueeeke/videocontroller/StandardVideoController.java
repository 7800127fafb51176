/*
 * Stand-in for DKPlayer's StandardVideoController (DKPlayer is not served): the controller the app
 * builds its players with. On top of the base controller it keeps whether gestures may seek and
 * whether gestures are on, can put the default component set on itself, and lets the QR-code view
 * of the live room sit over the controls.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    private boolean canChangePosition = true;
    private boolean gestureEnabled = true;
    private View qrCodeViewTarget;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the usual components on: complete, error, prepare, title, on-demand bar (not for live) and gestures. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), prepareView, titleView);
        if (!isLive) {
            addControlComponent(new VodControlView(getContext()));
        }
        GestureView gestureView = new GestureView(getContext());
        addControlComponent(gestureView);
        gestureView.setEnabled(gestureEnabled && canChangePosition);
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    /** Shows the given view (the room's QR code) over the controls. */
    public void setQrCodeViewTarget(View view) {
        if (qrCodeViewTarget != null) {
            removeView(qrCodeViewTarget);
        }
        qrCodeViewTarget = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    /** Drops every component and the QR view, back to an empty controller. */
    public void reset() {
        removeAllControlComponent();
        setQrCodeViewTarget(null);
    }
}
