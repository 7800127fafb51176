package com.lorleno.sports.widget.pushView;

import android.content.Context;

public class EnFloatingView extends FloatingMagnetView {

    /**
     * Protected constructor that hands the caller's context to FloatingMagnetView.
     */
    protected EnFloatingView(Context context) {
        super(context);
    }
}
