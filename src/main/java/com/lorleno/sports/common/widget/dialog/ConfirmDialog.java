package com.lorleno.sports.common.widget.dialog;

import android.content.Context;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * A notice with one "确定" button that runs the confirm action.
 */
public class ConfirmDialog extends CommonDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener confirmListener;

    public ConfirmDialog(Context context, CharSequence content) {
        super(context, "", content, true);
        setCancelable(false);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        } else {
            dismiss();
        }
    }
}
