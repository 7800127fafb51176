package com.lorleno.sports.widget.pushView;

public class EnFloatingView extends FloatingMagnetView {

    /**
     * Protected constructor that hands a null context to FloatingMagnetView.
     */
    protected EnFloatingView() {
        super(null);
    }
}
