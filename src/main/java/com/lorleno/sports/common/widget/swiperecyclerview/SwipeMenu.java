package com.lorleno.sports.common.widget.swiperecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row, in order from the row's edge outwards.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    int getWidth() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.getWidth();
        }
        return width;
    }
}
