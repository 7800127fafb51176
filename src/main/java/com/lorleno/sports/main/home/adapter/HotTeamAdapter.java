package com.lorleno.sports.main.home.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.anchor.AnchorHotInfoItem;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.List;

import navigation.LiveRoomNavigator;

/**
 * The hot matches of the anchors tab's bottom panel: league and teams with the count of anchors
 * covering them; a tap opens the room of the match's first anchor.
 */
public class HotTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AnchorHotInfoItem> items = new ArrayList<>();

    public void setDatas(List<AnchorHotInfoItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnchorHotInfoItem item = items.get(position);
        List<AnchorInfo> anchors = item.getAnchorList() == null ? new ArrayList<>() : item.getAnchorList();
        ((TextView) holder.itemView).setText(item.getLeagueName() + "  " + item.getHostTeamName()
                + " vs " + item.getGuestTeamName() + "  " + anchors.size() + "位主播");
        holder.itemView.setOnClickListener(anchors.isEmpty() ? null : v ->
                LiveRoomNavigator.open(v.getContext(), new LiveParams(anchors.get(0).getAnchorId())));
    }
}
