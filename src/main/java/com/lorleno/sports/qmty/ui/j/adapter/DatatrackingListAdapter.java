package com.lorleno.sports.qmty.ui.j.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.data.TeamDataTracking;

import java.util.ArrayList;
import java.util.List;

/** The list of the data-tracking panel: one trend per row. */
public class DatatrackingListAdapter extends RecyclerView.Adapter<DatatrackingListAdapter.RowHolder> {
    private final List<TeamDataTracking.TeamDataTrackingV3> data;

    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(16, 12, 16, 12);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.text.setText(data.get(position).getTypeDes());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
