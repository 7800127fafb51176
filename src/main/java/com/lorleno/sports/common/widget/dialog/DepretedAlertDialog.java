package com.lorleno.sports.common.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * The "this version is out of service" notice: a message and one button, and no way to dismiss it
 * otherwise.
 */
public class DepretedAlertDialog extends CommonDialog {

    private View.OnClickListener sureListener;

    public DepretedAlertDialog(Context context) {
        super(context, "", "", true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setSureOrCancelListener(View.OnClickListener listener) {
        this.sureListener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        if (sureListener != null) {
            sureListener.onClick(confirmButton);
        }
    }
}
