package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off filter chip (e.g. "同主客"): a tap flips its selected state and tells the listeners;
 * {@link #setSelected} from code tells nobody.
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
        setOnClickListener(v -> {
            setSelected(!isSelected());
            for (OnSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(isSelected());
            }
        });
    }

    public void addSelectedListener(OnSelectedListener listener) {
        listeners.add(listener);
    }
}
