package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemFlagsProvider {
    /**
     * Returns swipe movement flags for the given ViewHolder.
     *
     * @param recyclerView The RecyclerView the ViewHolder belongs to.
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return flags specifying which movements are allowed on this ViewHolder.
     */

    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * Returns drag movement flags for the given ViewHolder.
     *
     * @param recyclerView The RecyclerView the ViewHolder belongs to.
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return flags specifying which movements are allowed on this ViewHolder.
     */

    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
