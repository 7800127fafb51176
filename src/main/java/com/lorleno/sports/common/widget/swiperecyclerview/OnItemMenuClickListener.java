package com.lorleno.sports.common.widget.swiperecyclerview;

/**
 * Told when a swipe-menu button of a row is tapped.
 */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
