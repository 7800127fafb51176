package com.lorleno.sports.qmty1.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.SelectData;

import java.util.List;

/**
 * The choices of the post admin dialogs (block durations, delete reasons): one row a choice, the
 * selected one marked. With grid true the choices are laid out three a row.
 */
public class CommunitySelectDialogAdapter extends BaseQuickAdapter<SelectData, BaseViewHolder> {

    private static final int SELECTED_COLOR = Color.parseColor("#FF6B00");
    private final boolean grid;
    private int selectedPosition = -1;

    public CommunitySelectDialogAdapter(List<SelectData> data, boolean grid) {
        super(0, data);
        this.grid = grid;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(grid ? new GridLayoutManager(recyclerView.getContext(), 3)
                    : new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectData item, int position) {
        TextView view = (TextView) helper.itemView;
        view.setText(item.text);
        boolean selected = position == selectedPosition;
        view.setSelected(selected);
        view.setTextColor(selected ? SELECTED_COLOR : Color.DKGRAY);
    }
}
