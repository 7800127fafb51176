package com.lorleno.sports.qmty.ui.detail.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small badge of one kind of a player's match events and how often it happened. The kind is the
 * segment of the lineup's '^'-joined event counts that it came from.
 */
public class FootballEventBaseView extends AppCompatTextView {

    public FootballEventBaseView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    }

    /** The badge's label for an event kind: 1 goal, 2 penalty goal, 3 own goal, 6 yellow, 7 red card. */
    protected String label(int kind) {
        switch (kind) {
            case 1:
                return "G";
            case 2:
                return "P";
            case 3:
                return "OG";
            case 6:
                return "Y";
            case 7:
                return "R";
            default:
                return String.valueOf(kind);
        }
    }

    /** Shows the kind, and the count after it when more than one. */
    public void setEvent(int kind, int count) {
        setText(count > 1 ? label(kind) + "\u00d7" + count : label(kind));
    }
}
