// Stand-in for EasyAdapter (com.lxj.easyadapter.MultiItemTypeAdapter), which no registry serves:
// a RecyclerView.Adapter over a data list whose row taps go to an OnItemClickListener.
package com.lxj.easyadapter;

import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private List<T> data;
    private OnItemClickListener onItemClickListener;

    protected MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** Sends taps on the holder's row to the item click listener. */
    protected void bindClick(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
