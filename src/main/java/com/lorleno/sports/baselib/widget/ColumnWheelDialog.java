package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.common.dialog.BottomDialog;

import com.lorleno.sports.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.WheelItem;

/**
 * A bottom sheet with one wheel of items (their {@link WheelItem#getShowText()}), a title between a cancel
 * button on the left and a confirm button on the right. A button's listener gets the item under the wheel's
 * middle row; the sheet closes unless the listener returns true.
 */
public class ColumnWheelDialog<T extends WheelItem> extends BottomDialog {

    public interface OnButtonClickListener<T> {
        boolean onClick(View v, T data);
    }

    private final TextView cancelButton;
    private final TextView titleView;
    private final TextView confirmButton;
    private final WheelView<String> wheelView;
    private final List<T> items = new ArrayList<>();

    public ColumnWheelDialog(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        cancelButton = text(15, 0xFFA5A5A5);
        bar.addView(cancelButton);
        titleView = text(16, 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmButton = text(15, 0xFFCB9A66);
        bar.addView(confirmButton);
        body.addView(bar);
        wheelView = new WheelView<>(context);
        wheelView.setShowDivider(true);
        body.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBottomContent(body);
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    @SafeVarargs
    public final void setItems(T... items) {
        setItems(Arrays.asList(items));
    }

    public void setItems(List<T> items) {
        this.items.clear();
        List<String> texts = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
            for (T item : items) {
                texts.add(item.getShowText());
            }
        }
        wheelView.setData(texts);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setCancelButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(cancelButton, text, listener);
    }

    public void setConfirmButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(confirmButton, text, listener);
    }

    private void bind(TextView button, CharSequence text, OnButtonClickListener<T> listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            int position = wheelView.getSelectedItemPosition();
            T selected = position < 0 ? null : items.get(position);
            if (listener == null || !listener.onClick(v, selected)) {
                dismiss();
            }
        });
    }

    /** Height of the wheel, in pixels. */
    public void setWheelHeight(int height) {
        wheelView.getLayoutParams().height = height;
        wheelView.requestLayout();
    }

    /** Space between two rows, in pixels. */
    public void setItemSpacing(int spacing) {
        wheelView.setLineSpacing(spacing, false);
    }

    /** Text size, in pixels. */
    public void setTextSize(float size) {
        wheelView.setTextSize(size, false);
    }

    public void setVisibleItemCount(int count) {
        wheelView.setVisibleItems(count);
    }
}
