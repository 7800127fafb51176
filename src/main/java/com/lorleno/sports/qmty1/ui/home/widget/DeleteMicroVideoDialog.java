/*
 * Centered confirm dialog with a title and an optional subtitle that forwards its two buttons to a
 * ConfirmCancelListener. The texts are stored by the constructor and applied in bindViews during
 * onCreate. When the subtitle is empty, its view is hidden and the title gets a larger top margin
 * instead.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.DimenRes;
import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class DeleteMicroVideoDialog extends Dialog {

    public TextView subtitleView;
    public View bottomView;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView;

    public Context context;
    /**
     * Package-private, unlike title; null or empty hides the subtitle view.
     */
    String subtitle;
    public String title;

    private ConfirmCancelListener listener;


    public DeleteMicroVideoDialog(@NonNull Context context, String subtitle, String title) {
        super(context, DialogStyleRes.common_dialog); //加入默认的样式
        this.context = context;
        this.subtitle = subtitle;
        this.title = title;
    }

    private void bindViews() {
        this.subtitleView = (TextView) this.findViewById(IdRes2.tv_dialog_subtitle);
        // The title is written into the view with the content id.
        this.titleView = (TextView) this.findViewById(IdRes2.tv_dialog_content);
        this.cancelButton = (TextView) this.findViewById(IdRes2.tv_dialog_cancel);
        this.confirmButton = (TextView) this.findViewById(IdRes2.tv_dialog_confirm);
        this.bottomView = this.findViewById(IdRes2.dialog_bottom_bar);

        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so both take this branch.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
            // The cast needs the title's parent to be a RelativeLayout; otherwise the
            // ClassCastException is caught in onCreate and the button listeners below are never
            // set.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // getDimension returns the dp_25 resource in pixels, truncated to int for the margin.
            layoutParams.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            titleView.setLayoutParams(layoutParams);
        } else
            subtitleView.setText(subtitle);

        confirmButton.setOnClickListener(v -> DeleteMicroVideoDialog.this.onConfirmClick(v));

        cancelButton.setOnClickListener(v -> DeleteMicroVideoDialog.this.onCancelClick(v));

    }

    /**
     * Only notifies; the dialog stays open unless the listener dismisses it.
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
     * Read at click time; without a listener, both buttons do nothing.
     */
    public void setConfirmCancelListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_delete_micro_video);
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

    public interface ConfirmCancelListener {
        public void onConfirm();

        public void cancel();
    }
}
