/*
 * Centered confirm dialog using the delete-image layout: it shows the constructor's message and
 * passes the two button taps to a ConfirmCancelListener. onCreate inflates the layout and
 * configures the window, then bindViews looks up the views, writes the message and wires the
 * clicks.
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

public class DeleteImgDialog extends Dialog {

    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View bottomView;

    public Context context;
    public String message;

    private DeleteImgDialog.ConfirmCancelListener listener;


    public DeleteImgDialog(@NonNull Context context, String msg) {
        super(context, DialogStyleRes.common_dialog); //加入默认的样式
        this.context = context;
        this.message = msg;
    }

    /**
     * Every id must exist in dialog_delete_img, or the later setText or setOnClickListener call
     * throws inside the try in onCreate and the remaining wiring is skipped.
     */
    private void bindViews() {
        this.contentView = (TextView) this.findViewById(IdRes2.tv_dialog_content);
        this.cancelButton = (TextView) this.findViewById(IdRes2.tv_dialog_cancel);
        this.confirmButton = (TextView) this.findViewById(IdRes2.tv_dialog_confirm);
        this.bottomView = this.findViewById(IdRes2.dialog_bottom_bar);

        contentView.setText(message);

        confirmButton.setOnClickListener(v -> DeleteImgDialog.this.onConfirmClick(v));

        cancelButton.setOnClickListener(v -> DeleteImgDialog.this.onCancelClick(v));

    }

    /**
     * Taps only notify; closing the dialog is left to the listener.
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
     * Read on each tap, so setting it after show takes effect; with null, both buttons are inert.
     */
    public void setConfirmCancelListener(DeleteImgDialog.ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_delete_img);
        try {
            // This covers only touches outside the window; the back key is governed separately by
            // setCancelable.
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

    public interface ConfirmCancelListener {
        public void onConfirm();

        public void cancel();
    }
}
