package com.lorleno.sports.qmty.ui.detail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.data.TeamDataTracking;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The flipping line of the data-tracking panel: one trend text per page. */
public class FlipperTextAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, FlipperTextAdapter.TextHolder> {
    private final Context context;

    public FlipperTextAdapter(List<TeamDataTracking.TeamDataTrackingV3> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public TextHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(16, 0, 16, 0);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new TextHolder(text);
    }

    @Override
    public void onBindView(TextHolder holder, TeamDataTracking.TeamDataTrackingV3 data, int position, int size) {
        holder.text.setText(data == null ? "" : data.getTypeDes());
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
