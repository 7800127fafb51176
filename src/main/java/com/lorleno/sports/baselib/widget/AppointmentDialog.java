package com.lorleno.sports.baselib.widget;

import android.content.Context;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * Shown when a guest tries to book a match or an anchor's show: booking needs an account, "去登录" leads to
 * the login, "取消" closes.
 */
public class AppointmentDialog extends CommonDialog {

    public interface AppointmentListener {
        void onConfirm();

        default void cancel() {
        }
    }

    /** The same listener with the confirm button named for what it does. */
    public interface OnActionListener extends AppointmentListener {
        void onLoginClick();

        @Override
        default void onConfirm() {
            onLoginClick();
        }
    }

    private AppointmentListener listener;

    public AppointmentDialog(Context context) {
        super(context, "", "登录后才可以预约哦");
        setConfirmText("去登录");
    }

    public void setListener(AppointmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCancelClicked() {
        if (listener != null) {
            listener.cancel();
        } else {
            dismiss();
        }
    }
}
