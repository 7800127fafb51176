package com.lorleno.sports.common.dialog;

import android.content.Context;

/**
 * "Payment done" notice: the message with a single confirm button ({@link CommonDialog}).
 */
public class CommonPaySuccessDialog extends CommonDialog {

    public interface Callback extends CommonDialogCallback {
    }

    public CommonPaySuccessDialog(Context context, CharSequence content) {
        super(context, "", content, true);
    }
}
