package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;

import java.util.ArrayList;
import java.util.List;

/** The tags of an article for a FlowTagLayout: keywords (strings) or labels, one chip each. */
public class FlowTagAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> tags = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<T> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        T tag = getItem(position);
        view.setText(tag instanceof IndexLableDetailBean ? ((IndexLableDetailBean) tag).getLable() : String.valueOf(tag));
        return view;
    }
}
