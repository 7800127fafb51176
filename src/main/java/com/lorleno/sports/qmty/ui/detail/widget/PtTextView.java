package com.lorleno.sports.qmty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A line of the PT tab: its label, then either the predicted score between the two teams (when
 * scores are given, i.e. not -1) or the given text between them.
 */
public class PtTextView extends AppCompatTextView {

    public PtTextView(Context context) {
        super(context);
    }

    public PtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int hostScore, int guestScore, String label, String hostName, String guestName, String text) {
        String host = hostName == null ? "" : hostName;
        String guest = guestName == null ? "" : guestName;
        String middle = hostScore >= 0 && guestScore >= 0 ? hostScore + " - " + guestScore : (text == null ? "" : text);
        setText(label + "  " + host + "  " + middle + "  " + guest);
    }
}
