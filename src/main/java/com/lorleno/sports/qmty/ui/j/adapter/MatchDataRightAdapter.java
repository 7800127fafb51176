package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibData;
import com.lorleno.sports.baselib.api.data.MatchLibDataTab2;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The cells of the league data table: the title row's column heads (a tap sorts on that column,
 * descending first, then flipping) and the team rows' values.
 */
public class MatchDataRightAdapter extends BaseQuickAdapter<MatchLibData, BaseViewHolder> {

    /** Called with the new sort state (2 descending, 3 ascending) and the column. */
    private final Function2<Integer, Integer, Unit> onSort;

    public MatchDataRightAdapter(Function2<Integer, Integer, Unit> onSort) {
        super(R.layout.matchlib_item_data_row, new LinkedList<>());
        this.onSort = onSort;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibData item, int position) {
        LinearLayout row = helper.getView(R.id.layout_item);
        row.removeAllViews();
        if (item.getItemType() == 1) {
            for (int i = 0; i < item.getList().size(); i++) {
                MatchLibDataTab2 head = item.getList().get(i);
                String arrow = head.getState() == 2 ? "↓" : head.getState() == 3 ? "↑" : "";
                TextView cell = cell(row, head.getStatName() + arrow, head.getState() == 1 ? Color.parseColor("#959db0") : Color.parseColor("#2E7D32"));
                int column = i;
                cell.setOnClickListener(v -> onSort.invoke(head.getState() == 2 ? 3 : 2, column));
            }
        } else {
            for (String value : item.getTotal()) {
                cell(row, value, Color.parseColor("#333333"));
            }
        }
    }

    private TextView cell(LinearLayout row, String text, int color) {
        TextView cell = new TextView(row.getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        cell.setMinWidth(160);
        row.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return cell;
    }
}
