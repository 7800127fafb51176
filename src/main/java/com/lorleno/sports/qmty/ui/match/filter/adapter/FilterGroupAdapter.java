package com.lorleno.sports.qmty.ui.match.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.qmty.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.MatchFilterEvent;

/**
 * The groups of a match filter page, one row each: the group title over its leagues in a grid.
 * A tap on a league flips whether it is kept and posts the change on "MatchEventFilterRxBusEvent"
 * with this page's refresh type, so that the page updates its counts.
 */
public class FilterGroupAdapter<T extends MatchFilterDataTitleListBean> extends RecyclerView.Adapter<FilterGroupAdapter.GroupHolder> {
    static final int KEPT_COLOR = 0xFF2E7D32;
    private final Context context;
    private final int refreshType;
    private final int filterId;
    private final int spanCount;
    private final List<T> items = new ArrayList<>();

    FilterGroupAdapter(Context context, int refreshType, int filterId, int spanCount) {
        this.context = context;
        this.refreshType = refreshType;
        this.filterId = filterId;
        this.spanCount = Math.max(1, spanCount);
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> groups) {
        if (groups != null) {
            items.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setPadding(16, 12, 16, 4);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(spanCount);
        row.addView(title);
        row.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder(row, title, grid);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        T group = items.get(position);
        holder.title.setText(group.getTitle());
        holder.grid.removeAllViews();
        for (MatchFilterDataTitleListBean.Item item : group.getList()) {
            TextView league = new TextView(context);
            league.setGravity(Gravity.CENTER);
            league.setPadding(8, 12, 8, 12);
            league.setText(item.name + " (" + item.size + ")");
            showState(league, item.selected);
            league.setOnClickListener(v -> {
                item.selected = !item.selected;
                showState(league, item.selected);
                LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class)
                        .post(new MatchFilterEvent(item.eventId, refreshType, filterId, item.size, item.selected));
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(6, 6, 6, 6);
            holder.grid.addView(league, params);
        }
    }

    private static void showState(TextView league, boolean kept) {
        league.setSelected(kept);
        league.setBackgroundColor(kept ? KEPT_COLOR : Color.LTGRAY);
        league.setTextColor(kept ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final GridLayout grid;

        GroupHolder(LinearLayout row, TextView title, GridLayout grid) {
            super(row);
            this.title = title;
            this.grid = grid;
        }
    }
}
