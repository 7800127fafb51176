package com.lorleno.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorleno.sports.R;

import update.UpdateConfig;

/**
 * Asks the user to update, with the title, content and size of its UpdateConfig. A forced update
 * has no cancel button and can't be dismissed; otherwise cancel closes it. Confirm closes it and
 * tells the callback.
 */
public class UpdateDialog extends Dialog {

    private final UpdateConfig config;
    private final boolean force;
    private UpdateCallback callback;
    private TextView tipView;
    private String tip;

    public UpdateDialog(Context context, UpdateConfig config, boolean force) {
        super(context, R.style.common_dialog);
        this.config = config;
        this.force = force;
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start2_dialog_update);
        Window window = getWindow();
        if (window != null && config.getWidth() > 0 && config.getHeight() > 0) {
            window.setLayout(config.getWidth(), config.getHeight());
        }
        ((TextView) findViewById(R.id.start2_update_title)).setText(config.getTitle());
        ((TextView) findViewById(R.id.start2_update_content)).setText(config.getContent());
        tipView = findViewById(R.id.start2_update_tip);
        tipView.setText(tip);
        View cancel = findViewById(R.id.start2_update_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.cancel();
            }
        });
        findViewById(R.id.start2_update_confirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    public void setTip(String tip) {
        this.tip = tip;
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    public interface UpdateCallback {
        void onConfirm();

        void cancel();
    }
}
