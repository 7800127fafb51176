/*
 * Callbacks for moving one list item's view holder onto another's place, and for clearing one
 * afterwards.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder fromPosition, RecyclerView.ViewHolder toPosition);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
