package com.lorleno.sports.qmty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectListener;

/**
 * The report dialog: the report reasons one a row at the bottom of the screen; a tap reports the
 * chosen reason and its position to the listener.
 */
public class TipOffDialog extends Dialog {

    private final LinearLayout content;
    private List<ReportAuthorReason> reasons = new ArrayList<>();
    private OnItemSelectListener<ReportAuthorReason> listener;

    public TipOffDialog(@NonNull Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnReasonSelectListener(OnItemSelectListener<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons == null ? new ArrayList<>() : reasons;
        content.removeAllViews();
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < this.reasons.size(); i++) {
            final int position = i;
            final ReportAuthorReason reason = this.reasons.get(i);
            TextView row = new TextView(getContext());
            row.setText(reason.getReason());
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(reason, position);
                }
            });
            content.addView(row);
        }
    }
}
