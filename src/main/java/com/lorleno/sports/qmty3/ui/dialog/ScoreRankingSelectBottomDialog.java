/*
 * Presents a bottom popup listing CompetitionTeamWorldRankingType entries under a title for either
 * a time or a region choice. initContentView creates the title view, list and adapter, so
 * updateData, which fills them and marks the selected row, must be called after it. A row tap
 * stores the selection and reports its index to OnRankingSelectListener. It then dismisses the
 * popup when autoDismiss is set and redraws the rows. The close view only dismisses.
 */
package com.lorleno.sports.qmty3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lorleno.sports.common.widget.xpopup.BottomPopupView;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRankingType;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

import display.DensityUtils;

public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener {

    private TextView titleView;
    private RecyclerView recyclerView;
    private EasyAdapter<CompetitionTeamWorldRankingType> adapter;
    private OnRankingSelectListener listener;
    /**
     * Highlighted row index, compared against each position in bind.
     */
    private int selectedPosition = 0;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup group) {
        return inflater.inflate(LayoutIds.kz, group, false);
    }

    /**
     * Returns true only when data is empty. Up to six rows wrap their content, while seven or more
     * cap the list at 315 dp converted to pixels, so a list of ten entries scrolls inside that
     * height.
     */
    public boolean updateData(List data, int selected, boolean isTime) {
        titleView.setText(isTime ? "时间" : "赛区");
        selectedPosition = selected;
        if (data.size() <= 6) {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            recyclerView.getLayoutParams().height = DensityUtils.dpToPx(315.0F);
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Scrolling brings the preselected row into view, for example index 8 in a ten-row list.
        recyclerView.scrollToPosition(selected);
        return data.size() == 0;
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);

        contentView.findViewById(IdRes2.cc).setOnClickListener(this);
        titleView = contentView.findViewById(IdRes2.q);
        recyclerView = contentView.findViewById(IdRes2.ra5);

        adapter = new EasyAdapter<CompetitionTeamWorldRankingType>(new ArrayList<CompetitionTeamWorldRankingType>(), LayoutIds.zk) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull CompetitionTeamWorldRankingType item, int position) {
                TextView textView = holder.getView(IdRes2.ax);
                textView.setText(item.value);
                // The selected row is drawn in #B70C3F and the others in #333333. The last row
                // hides its divider.
                textView.setTextColor(Color.parseColor(selectedPosition == position ? "#B70C3F" : "#333333"));
                holder.getView(IdRes2.s).setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedPosition = position;
                if (listener != null) {
                    listener.onRankingSelected(position);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                // Redraws every row so the highlight moves from the previous selection to the new
                // one.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.cc) {
            dismiss();
        }
    }

    public interface OnRankingSelectListener {
        public void onRankingSelected(int position);
    }

    public void setListener(OnRankingSelectListener listener) {
        this.listener = listener;
    }
}
