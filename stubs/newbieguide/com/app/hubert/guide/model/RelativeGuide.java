/*
 * Stand-in for NewbieGuide's RelativeGuide (not served): a layout shown beside a highlighted
 * view, on the side the gravity names, padding away.
 */
package com.app.hubert.guide.model;

public class RelativeGuide {

    final int layoutId;
    final int gravity;
    final int padding;

    public RelativeGuide(int layoutId, int gravity) {
        this(layoutId, gravity, 0);
    }

    public RelativeGuide(int layoutId, int gravity, int padding) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.padding = padding;
    }
}
