package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off chip or tab (e.g. "同主客"): a tap flips its selected state; every change of the state, by a tap or
 * by {@link #setSelected}, goes to the listeners.
 */
public class SelectorView extends AppCompatTextView {

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

    private final List<OnSelectedListener> listeners = new ArrayList<>();

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && listeners != null) {
            for (OnSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(selected);
            }
        }
    }

    public void setTabText(CharSequence text) {
        setText(text);
    }

    public void addSelectedListener(OnSelectedListener listener) {
        listeners.add(listener);
    }
}
