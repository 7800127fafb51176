package com.lorleno.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A tip with one "确定" button; confirming closes it and tells the listener.
 */
public class CommonTipSingleDialog extends CommonDialog {

    public interface ConfirmListener {
        void onConfirm(Dialog dialog, boolean confirmed);
    }

    /** The same listener under the other name that callers use. */
    public interface OnConfirmListener extends ConfirmListener {
    }

    private ConfirmListener confirmListener;

    public CommonTipSingleDialog(Context context, CharSequence content) {
        super(context, "", content, true);
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(this, true);
        }
    }
}
