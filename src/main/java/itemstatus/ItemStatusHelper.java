package itemstatus;

import androidx.recyclerview.widget.RecyclerView;

/** Redraws a score list row whose match changed status. */
public class ItemStatusHelper {

    private final RecyclerView.Adapter<?> adapter;

    public ItemStatusHelper(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Rebinds the row at position with its new status as payload. */
    public void updateStatus(int position, int status) {
        adapter.notifyItemChanged(position, status);
    }
}
