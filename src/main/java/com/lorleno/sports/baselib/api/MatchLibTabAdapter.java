package com.lorleno.sports.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.R;

import widget.TabAdapter;

/** The match library's sport tabs (football, basketball, e-sports) in a TabSelector. */
public class MatchLibTabAdapter extends TabAdapter<MatchLibSubTabAdapter.SelectorBean> {

    private static final int SELECTED_COLOR = 0xFF67B6FF;
    private static final int NORMAL_COLOR = 0xFF9BA7BD;

    private int selectedIndex;

    /** Marks the tab at position as the selected one. */
    public void selectTab(int position) {
        selectedIndex = position;
        for (int i = 0; i < getCount(); i++) {
            getItem(i).selected = i == position;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qmty1_item_match_lib_tab, parent, false);
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public void setSelected(View view, MatchLibSubTabAdapter.SelectorBean item, boolean selected) {
        ((TextView) view).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }
}
