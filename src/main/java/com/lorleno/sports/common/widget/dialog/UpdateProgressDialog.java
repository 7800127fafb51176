package com.lorleno.sports.common.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * The download progress of an app update: a bar from 0 to 100 and a message, "后台下载" / "取消" while it
 * runs. A forced update can't be dismissed. The buttons go to the {@link ProgressListener}.
 */
public class UpdateProgressDialog extends CommonDialog {

    public interface ProgressListener {
        void onConfirm();

        void cancel();
    }

    private final ProgressBar progressBar;
    private ProgressListener listener;

    /** packageInfo is the update being downloaded. */
    public UpdateProgressDialog(Context context, Object packageInfo, boolean force) {
        super(context, "正在下载", "");
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int pad = dp(20);
        progressBar.setPadding(pad, 0, pad, pad);
        body.addView(progressBar, 2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setConfirmText(force ? "安装" : "后台下载");
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int percent) {
        progressBar.setProgress(percent);
    }

    /** Whether the cancel button shows. */
    public void setCancelEnabled(boolean enabled) {
        cancelButton.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClicked() {
        dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }
}
