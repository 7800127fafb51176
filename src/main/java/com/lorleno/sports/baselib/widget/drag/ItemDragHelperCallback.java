package com.lorleno.sports.baselib.widget.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags the cells of a MatchDragAdapter grid (up, down, left and right; no swipe). Dragging is
 * started by the screen through ItemTouchHelper.startDrag, not by the helper's own long press.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!(recyclerView.getAdapter() instanceof MatchDragAdapter)) {
            return false;
        }
        MatchDragAdapter adapter = (MatchDragAdapter) recyclerView.getAdapter();
        int offset = adapter.getHeaderLayoutCount();
        adapter.onItemMove(source.getAdapterPosition() - offset, target.getAdapterPosition() - offset);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
