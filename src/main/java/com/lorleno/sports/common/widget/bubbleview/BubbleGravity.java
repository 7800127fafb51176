package com.lorleno.sports.common.widget.bubbleview;

/**
 * Where a bubble opens against its anchor: horizontally 0 centred, 1 at the anchor's start, 2 at its end;
 * vertically 0 below the anchor, 1 above it.
 */
public class BubbleGravity {

    final int horizontal;
    final int vertical;

    public BubbleGravity(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
