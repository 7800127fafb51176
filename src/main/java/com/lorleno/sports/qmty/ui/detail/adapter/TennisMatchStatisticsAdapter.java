package com.lorleno.sports.qmty.ui.detail.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.entity.TennisMatchStatisticsUD;

import java.util.ArrayList;
import java.util.List;

/**
 * The tennis statistics table: each row is the host's value, the label and the guest's value.
 */
public class TennisMatchStatisticsAdapter extends RecyclerView.Adapter<TennisMatchStatisticsAdapter.RowHolder> {

    private final List<TennisMatchStatisticsUD> rows = new ArrayList<>();

    public void setNewData(List<TennisMatchStatisticsUD> data) {
        rows.clear();
        if (data != null) {
            rows.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        return new RowHolder(row, cell(row, 1), cell(row, 2), cell(row, 1));
    }

    private static TextView cell(LinearLayout row, int weight) {
        TextView cell = new TextView(row.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#333333"));
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return cell;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        TennisMatchStatisticsUD row = rows.get(position);
        holder.host.setText(row.getHostText());
        holder.name.setText(row.getName());
        holder.guest.setText(row.getGuestText());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView host;
        final TextView name;
        final TextView guest;

        RowHolder(LinearLayout row, TextView host, TextView name, TextView guest) {
            super(row);
            this.host = host;
            this.name = name;
            this.guest = guest;
        }
    }
}
