/*
 * Supplies a RecyclerView with comment rows. onCreateViewHolder inflates the item_comment layout,
 * reusing one LayoutInflater created lazily from the first parent's context, and wraps the view in
 * a bare holder. getItemCount reports a fixed 15 rows and onBindViewHolder fills nothing, so every
 * row shows the layout as inflated.
 */
package com.lorleno.sports.micro_video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutRes;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public OnItemClickListener onItemClickListener;

    private LayoutInflater inflater;

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's params apply.
        View view = inflater.inflate(LayoutRes.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 15;
    }



    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setmOnItemClickListerer(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

    }
}
