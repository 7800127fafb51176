/*
 * Centered, full-width confirm dialog that shows a message and forwards its two buttons to a
 * ConfirmCancelListener. The message is taken in the constructor and written to the view only in
 * bindViews during onCreate, so changing the message field after creation does not update the
 * text.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class ComInfoDialog extends Dialog {

    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View bottomView;

    public Context context;
    public String message;

    private com.lorleno.sports.qmty1.ui.home.widget.ComInfoDialog.ConfirmCancelListener listener;


    public ComInfoDialog(@NonNull Context context, String msg) {
        super(context, DialogStyleRes.common_dialog); //加入默认的样式
        this.context = context;
        this.message = msg;
    }

    /**
     * Must run after setContentView, since findViewById reads the inflated layout.
     */
    private void bindViews() {
        this.contentView = (TextView) this.findViewById(IdRes2.tv_dialog_content);
        this.cancelButton = (TextView) this.findViewById(IdRes2.tv_dialog_cancel);
        this.confirmButton = (TextView) this.findViewById(IdRes2.tv_dialog_confirm);
        this.bottomView = this.findViewById(IdRes2.dialog_bottom_bar);

        this.contentView.setText(this.message);

        confirmButton.setOnClickListener(v -> ComInfoDialog.this.onConfirmClick(v));

        cancelButton.setOnClickListener(v -> ComInfoDialog.this.onCancelClick(v));
    }

    /**
     * Neither button dismisses the dialog; the listener decides whether to call dismiss.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after show; without one, both
     * buttons do nothing.
     */
    public void setConfirmCancelListener(com.lorleno.sports.qmty1.ui.home.widget.ComInfoDialog.ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_com_info);
        // If any step throws, the exception is printed and bindViews may be skipped, leaving the
        // message empty and the buttons without handlers.
        try {
            setCanceledOnTouchOutside(false); //点击dialog以外的地方不取消dialog
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * onConfirm is called by the confirm button and cancel by the cancel button.
     */
    public interface ConfirmCancelListener {
        public void onConfirm();

        public void cancel();
    }
}
