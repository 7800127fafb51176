package com.lorleno.sports.baselib.widget.drag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.entity.MatchLib;
import com.lorleno.sports.baselib.entity.MatchLibGroup;
import com.lorleno.sports.baselib.widget.StickyExpandListview;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.ImageLoader;

/**
 * The match library's groups (regions, or e-sport tournaments) and their tournaments. In edit mode
 * each tournament, and each e-sport group, shows a follow selector; a tap on it goes to the
 * OnChildSelectClickListener with the child's position, or -1 for a group. The list's pinned
 * header shows the name of the group being scrolled through.
 */
public class MatchLibExpandAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter {

    /** A tap on a follow selector; childPosition is -1 for a group's own selector. */
    public interface OnChildSelectClickListener {
        void onChildSelectClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
    }

    private final ExpandableListView listView;
    private final List<MatchLibGroup> data = new ArrayList<>();
    private boolean editMode;
    private OnChildSelectClickListener childSelectClickListener;

    public MatchLibExpandAdapter(ExpandableListView listView) {
        this.listView = listView;
    }

    public List<MatchLibGroup> getData() {
        return data;
    }

    public void setNewData(List<MatchLibGroup> groups) {
        data.clear();
        if (groups != null) {
            data.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener listener) {
        this.childSelectClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MatchLibGroup group = data.get(groupPosition);
        return group == null || group.isESport || group.list == null ? 0 : group.list.size();
    }

    @Override
    public MatchLibGroup getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public MatchLib getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.qmty1_item_match_lib_group, parent, false);
        MatchLibGroup group = data.get(groupPosition);
        bindName(view, group.cnAlias, group.cnName, group.logoUrl);
        View arrow = view.findViewById(R.id.group_arrow);
        arrow.setVisibility(group.isESport ? View.GONE : View.VISIBLE);
        arrow.setRotation(isExpanded ? 180f : 0f);
        View selector = view.findViewById(R.id.follow_selector);
        selector.setVisibility(editMode && group.isESport ? View.VISIBLE : View.GONE);
        selector.setSelected(group.isFollow());
        selector.setOnClickListener(v -> onSelect(view, groupPosition, -1));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.qmty1_item_match_lib_child, parent, false);
        MatchLib lib = getChild(groupPosition, childPosition);
        bindName(view, lib.cnAlias, lib.cnName, TextUtils.isEmpty(lib.logo) ? lib.logoUrl : lib.logo);
        View selector = view.findViewById(R.id.follow_selector);
        selector.setVisibility(editMode ? View.VISIBLE : View.GONE);
        selector.setSelected(lib.isFollow);
        selector.setOnClickListener(v -> onSelect(view, groupPosition, childPosition));
        return view;
    }

    private void onSelect(View row, int groupPosition, int childPosition) {
        if (childSelectClickListener != null) {
            childSelectClickListener.onChildSelectClick(listView, row, groupPosition, childPosition,
                    childPosition == -1 ? getGroupId(groupPosition) : getChildId(groupPosition, childPosition));
        }
    }

    private static void bindName(View row, String alias, String name, String logo) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(alias) ? name : alias);
        ImageLoader.loadImage(row.getContext(), logo, (ImageView) row.findViewById(R.id.iv_logo));
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= data.size() || childPosition < 0) {
            return PINNED_HEADER_GONE;
        }
        return childPosition == getChildrenCount(groupPosition) - 1 ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configureHeader(View headerView, int groupPosition, int childPosition, int alpha) {
        MatchLibGroup group = data.get(groupPosition);
        TextView name = headerView.findViewById(R.id.tv_name);
        if (name != null) {
            name.setText(TextUtils.isEmpty(group.cnAlias) ? group.cnName : group.cnAlias);
        }
    }
}
