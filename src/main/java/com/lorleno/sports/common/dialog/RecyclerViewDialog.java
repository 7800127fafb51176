package com.lorleno.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.List;

import listener.OnItemSelectListener;

/**
 * A bottom sheet of text choices (e.g. "拍照 / 从相册选择") with "取消" under them; a tap on a choice goes to
 * the {@link OnItemSelectListener} with its text and position.
 */
public class RecyclerViewDialog extends Dialog {

    private final LinearLayout body;
    private OnItemSelectListener<String> onItemSelectListener;

    public RecyclerViewDialog(Context context, List<String> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String text = items.get(i);
            TextView item = row(text, 0xFF333333);
            item.setOnClickListener(v -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(text, position);
                } else {
                    dismiss();
                }
            });
            body.addView(item);
        }
        TextView cancel = row("取消", 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        body.addView(cancel);
        setContentView(body);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    public void setOnItemSelectListener(OnItemSelectListener<String> listener) {
        this.onItemSelectListener = listener;
    }

    /** The sheet's colour resource; on a dark colour the texts turn white. */
    public void setBackgroundColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        body.setBackgroundColor(color);
        boolean dark = ColorUtils.calculateLuminance(color) < 0.5;
        for (int i = 0; i < body.getChildCount(); i++) {
            ((TextView) body.getChildAt(i)).setTextColor(dark ? Color.WHITE : (i == body.getChildCount() - 1 ? 0xFF999999 : 0xFF333333));
        }
    }
}
