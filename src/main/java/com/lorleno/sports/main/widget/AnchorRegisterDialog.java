package com.lorleno.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers the user a recommended anchor's room: confirm opens it, cancel closes the dialog.
 */
public class AnchorRegisterDialog extends Dialog {

    public interface AnchorRegisterListener {
        void onConfirm();

        void cancel();
    }

    private AnchorRegisterListener listener;

    public AnchorRegisterDialog(Context context) {
        super(context);
    }

    public void setListener(AnchorRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(getContext());
        message.setText("为你推荐一位正在直播的主播，去看看吧");
        root.addView(message);
        Button confirm = new Button(getContext());
        confirm.setText("去看看");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        root.addView(confirm);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }
}
