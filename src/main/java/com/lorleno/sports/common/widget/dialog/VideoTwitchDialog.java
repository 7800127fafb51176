package com.lorleno.sports.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.common.dialog.BottomDialog;

import java.util.List;

/**
 * A bottom sheet of a stream's resolutions: a title, one row per resolution with the current one marked,
 * and "取消". A tap on a resolution closes the sheet and hands its position on.
 */
public class VideoTwitchDialog extends BottomDialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LinearLayout rows;
    private final TextView titleView;
    private int selectedIndex = -1;
    private OnItemClickListener itemClickListener;

    public VideoTwitchDialog(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        titleView = row("", 14, 0xFF999999);
        titleView.setVisibility(View.GONE);
        body.addView(titleView);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        body.addView(rows);
        TextView cancel = row("取消", 16, 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        body.addView(cancel);
        setBottomContent(body);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** The position of the current resolution; -1 marks none. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == index ? 0xFFE3AC72 : 0xFF333333);
        }
    }

    public void setResolutions(List<String> resolutions) {
        rows.removeAllViews();
        for (int i = 0; i < resolutions.size(); i++) {
            final int position = i;
            TextView item = row(resolutions.get(i), 16, 0xFF333333);
            item.setOnClickListener(v -> {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            rows.addView(item);
        }
        setSelectedIndex(selectedIndex);
    }

    public void setItemOnclickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
