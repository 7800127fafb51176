package com.lorleno.sports.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The A–Z (and #) index of the area-code list. The touched letter is shown in the letter view
 * while the finger is down.
 */
public class IndexBar extends IndexView {
    private TextView letterView;
    private OnLetterChangeListener letterChangeListener;

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> letters = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
        setIndexList(letters);
    }

    public void setLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    public void setLetterView(TextView letterView) {
        this.letterView = letterView;
    }

    @Override
    protected void onIndexTouched(String index) {
        if (letterView != null) {
            letterView.setText(index);
            letterView.setVisibility(index == null ? View.GONE : View.VISIBLE);
        }
        if (index != null && letterChangeListener != null) {
            letterChangeListener.onLetterChanged(index);
        }
    }
}
