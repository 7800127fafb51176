package com.lorleno.sports.baselib.api;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;

/** The match library's sub-tabs (regions, or e-sport games); one of them is selected. */
public class MatchLibSubTabAdapter extends BaseQuickAdapter<MatchLibSubTabAdapter.SelectorBean, BaseViewHolder> {

    private static final int SELECTED_COLOR = 0xFF67B6FF;
    private static final int NORMAL_COLOR = 0xFF9BA7BD;

    public MatchLibSubTabAdapter() {
        super(R.layout.qmty1_item_match_lib_tab);
    }

    /** Selects the tab at position and clears the others. */
    public void selectItem(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorBean item, int position) {
        helper.setText(R.id.tv_name, item.name);
        helper.setTextColor(R.id.tv_name, item.selected ? SELECTED_COLOR : NORMAL_COLOR);
    }

    public static class SelectorBean {
        public String name;
        public boolean selected;

        public SelectorBean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }
}
