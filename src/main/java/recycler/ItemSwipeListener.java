/*
 * Callback that receives a swiped view holder together with its adapter position.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int adapterPosition);
}
