package com.lorleno.sports.common.dialog;

import android.content.Context;

/**
 * The confirm dialog under the name that the unregister screen uses; it is {@link CommonDialog}.
 */
public class CommonDialog2 extends CommonDialog {

    public interface DialogListener extends CommonDialogCallback {
    }

    public CommonDialog2(Context context, CharSequence title, CharSequence content) {
        super(context, title, content);
    }

    public void setDialogListener(DialogListener listener) {
        setCallback(listener);
    }
}
