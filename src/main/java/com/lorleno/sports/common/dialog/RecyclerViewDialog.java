package com.lorleno.sports.common.dialog;

import android.content.Context;
import android.graphics.Color;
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
public class RecyclerViewDialog extends BottomDialog {

    private final LinearLayout body;
    private OnItemSelectListener<String> onItemSelectListener;

    public RecyclerViewDialog(Context context, List<String> items) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String text = items.get(i);
            TextView item = row(text, 16, 0xFF333333);
            item.setOnClickListener(v -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(text, position);
                } else {
                    dismiss();
                }
            });
            body.addView(item);
        }
        TextView cancel = row("取消", 16, 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        body.addView(cancel);
        setBottomContent(body);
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
