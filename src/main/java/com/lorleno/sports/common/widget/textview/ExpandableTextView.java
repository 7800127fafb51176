package com.lorleno.sports.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import expand.ExpandState;

/**
 * Text that shows its first lines and the whole of it when expanded. A tap reports the state to
 * the expand listener; it also toggles the state when the listener was set with toggle on.
 * bindPost shows a post's text expanded from the start.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpandStateChanged(ExpandState expandState);
    }

    private static final int COLLAPSED_LINES = 5;

    private ExpandState state = ExpandState.COLLAPSED;
    private OnExpandListener expandListener;
    private boolean toggleOnClick = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
        setOnClickListener(v -> {
            if (toggleOnClick) {
                state = state == ExpandState.EXPANDED ? ExpandState.COLLAPSED : ExpandState.EXPANDED;
                applyState();
            }
            if (expandListener != null) {
                expandListener.onExpandStateChanged(state);
            }
        });
    }

    public void setContent(CharSequence content) {
        setText(content);
    }

    public void bindPost(Object post) {
        state = ExpandState.EXPANDED;
        applyState();
    }

    public void setOnExpandListener(OnExpandListener listener, boolean toggleOnClick) {
        this.expandListener = listener;
        this.toggleOnClick = toggleOnClick;
    }

    private void applyState() {
        setMaxLines(state == ExpandState.EXPANDED ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
