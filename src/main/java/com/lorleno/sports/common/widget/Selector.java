package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of mutually exclusive items (tabs such as "10场 / 20场"): one child is selected at a time
 * ({@link View#setSelected}), a tap selects it and reports its index; a tap on the selected item goes to the
 * re-click listener instead. Items come from {@link #setItems} or, after {@link #init()}, from the children
 * that the layout put inside.
 */
public class Selector extends LinearLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private int currentSelected = -1;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemReClickListener;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Takes the children that the layout declared as the items. */
    public void init() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        select(currentSelected < 0 ? 0 : currentSelected);
    }

    public void setItems(String... items) {
        setItems(0, items);
    }

    public void setItems(List<String> items) {
        setItems(0, items.toArray(new String[0]));
    }

    /** One item per text, each inflated from {@code itemLayout} (a TextView or a layout holding one), or a plain text. */
    public void setItems(int itemLayout, String... items) {
        removeAllViews();
        currentSelected = -1;
        for (String text : items) {
            View item;
            if (itemLayout != 0) {
                item = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            } else {
                TextView plain = new TextView(getContext());
                plain.setGravity(Gravity.CENTER);
                plain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // the selected item's title blue, the others grey
                plain.setTextColor(new android.content.res.ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1E88E5, 0xFF666666}));
                int pad = (int) (10 * getResources().getDisplayMetrics().density);
                plain.setPadding(pad, pad / 2, pad, pad / 2);
                item = plain;
            }
            TextView label = findText(item);
            if (label != null) {
                label.setText(text);
            }
            item.setOnClickListener(this);
            addView(item);
        }
        select(0);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        if (index < 0) {
            return;
        }
        if (index == currentSelected) {
            if (onItemReClickListener != null) {
                onItemReClickListener.onItemClick(index);
            }
            return;
        }
        setSelectItem(index);
    }

    /** Selects the item and tells the listener. */
    public void setSelectItem(int index) {
        select(index);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(index);
        }
    }

    /** Selects the item without telling the listener. */
    public void setSelectItemNoAction(int index) {
        select(index);
    }

    private void select(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        currentSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /** Clears the selection. */
    public void reset() {
        currentSelected = -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /** The text of the selected item, or null. */
    public String getCurrentSelectedName() {
        TextView label = currentSelected < 0 ? null : findText(getChildAt(currentSelected));
        return label == null ? null : label.getText().toString();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemReClickListener(OnItemClickListener listener) {
        this.onItemReClickListener = listener;
    }
}
