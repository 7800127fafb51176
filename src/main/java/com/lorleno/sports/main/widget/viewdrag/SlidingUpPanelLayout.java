package com.lorleno.sports.main.widget.viewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout whose last child is a panel over the others, at the bottom: collapsed it shows
 * panelHeight of it, expanded all of it. Setting the state moves the panel and tells the slide
 * listeners; the faded area above an expanded panel takes the fade click.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private int shadowHeight;
    private View.OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (panelState == PanelState.EXPANDED && fadeOnClickListener != null) {
                fadeOnClickListener.onClick(v);
            }
        });
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        View panel = getPanel();
        float offset = state == PanelState.EXPANDED ? 1f : state == PanelState.ANCHORED ? 0.5f : 0f;
        requestLayout();
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, offset);
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        invalidate();
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        int height = bottom - top;
        int shown = panelState == PanelState.EXPANDED ? panel.getMeasuredHeight()
                : panelState == PanelState.ANCHORED ? panel.getMeasuredHeight() / 2
                : panelState == PanelState.HIDDEN ? 0 : Math.min(panelHeight, panel.getMeasuredHeight());
        int panelTop = height - shown;
        panel.layout(0, panelTop, right - left, panelTop + panel.getMeasuredHeight());
    }
}
