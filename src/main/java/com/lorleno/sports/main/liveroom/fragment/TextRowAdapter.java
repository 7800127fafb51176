package com.lorleno.sports.main.liveroom.fragment;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per item, for the live room's plain lists (chat lines, related videos).
 */
class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CharSequence> rows = new ArrayList<>();

    void setRows(List<? extends CharSequence> items) {
        rows.clear();
        rows.addAll(items);
        notifyDataSetChanged();
    }

    void addRow(CharSequence row) {
        rows.add(row);
        notifyItemInserted(rows.size() - 1);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
    }
}
