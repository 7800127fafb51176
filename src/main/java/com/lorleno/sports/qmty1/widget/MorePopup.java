package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorleno.sports.R;

/** The "more" menu of a user's page: report the user, or block them. */
public class MorePopup extends PopupWindow {

    private ActionListener actionListener;

    public MorePopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView report = new TextView(context);
        report.setText(R.string.report);
        report.setPadding(pad, pad, pad, pad);
        report.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onReport();
            }
        });
        TextView block = new TextView(context);
        block.setText(R.string.info_block_user);
        block.setPadding(pad, pad, pad, pad);
        block.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onBlock();
            }
        });
        content.addView(report);
        content.addView(block);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onReport();

        void onBlock();
    }
}
