package com.lorleno.sports.common.widget.swiperecyclerview;

/**
 * Handed to {@link OnItemMenuClickListener}: which menu button was tapped, and a way to close the menu.
 */
public class SwipeMenuBridge {

    private final SwipeRecyclerView recyclerView;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    /** The index of the tapped button in the menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }
}
