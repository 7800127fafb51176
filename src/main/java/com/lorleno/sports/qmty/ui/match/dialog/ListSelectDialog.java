package com.lorleno.sports.qmty.ui.match.dialog;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list to pick one item (a season, a year) from: the current one is marked, a tap
 * reports the picked item and closes the list.
 */
public abstract class ListSelectDialog<T> extends BaseDialogFragment {
    protected final List<T> items = new ArrayList<>();
    protected T selected;

    public interface OnItemSelectListener<T> {
        void onSelected(T item);
    }

    private OnItemSelectListener<T> listener;

    protected ListSelectDialog() {
        setShowBottom(true);
        setFullWidth(true);
    }

    /** The text of an item in the list. */
    protected abstract String labelOf(T item);

    protected void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    protected void setListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_select;
    }

    @Override
    protected void initView() {
        LinearLayout container = findView(R.id.list_container);
        for (T item : items) {
            TextView row = new TextView(getContext());
            row.setText(labelOf(item));
            row.setPadding(32, 28, 32, 28);
            row.setBackgroundColor(Color.WHITE);
            row.setTextColor(item == selected ? 0xFF2E7D32 : Color.DKGRAY);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(item);
                }
                dismissAllowingStateLoss();
            });
            container.addView(row);
        }
    }
}
