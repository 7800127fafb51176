package com.lorleno.sports.common.widget.swiperecyclerview;

/**
 * Fills the swipe menus of the rows of one view type (only the right menu is shown).
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
