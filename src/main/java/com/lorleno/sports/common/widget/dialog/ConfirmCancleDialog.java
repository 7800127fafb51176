package com.lorleno.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * Confirm/cancel question (e.g. unfollow): either button closes it and tells the listener which one was
 * tapped.
 */
public class ConfirmCancleDialog extends CommonDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, boolean confirmed);
    }

    private OnConfirmListener listener;

    public ConfirmCancleDialog(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context, title, content);
        this.listener = listener;
    }

    public void setCallback(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        dismiss();
        if (listener != null) {
            listener.onConfirm(this, true);
        }
    }

    @Override
    protected void onCancelClicked() {
        dismiss();
        if (listener != null) {
            listener.onConfirm(this, false);
        }
    }
}
