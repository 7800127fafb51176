package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;

/** The statistics tabs of the league data page; the selected one is highlighted. */
public class DataTabIndicatorAdapter extends BaseQuickAdapter<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder> {

    public static class IndicatorBean {
        public String name;
        public boolean isSelect;

        public IndicatorBean(String name, boolean isSelect) {
            this.name = name;
            this.isSelect = isSelect;
        }
    }

    public DataTabIndicatorAdapter() {
        super(R.layout.matchlib_item_data_tab);
    }

    /** Highlights the tab at position only. */
    public void select(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IndicatorBean item, int position) {
        helper.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, item.isSelect ? Color.parseColor("#2E7D32") : Color.parseColor("#959db0"));
    }
}
