package com.lorleno.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the pay password before a withdraw. Confirm hands the typed text to onInput; "forgot"
 * calls onCancel (the host opens the pay password screen).
 */
public class WdPasswordDialog extends Dialog {
    private EditText input;
    private PasswordListener listener;

    public interface PasswordListener {
        void onInput(String pwText);

        void onCancel();
    }

    public WdPasswordDialog(Context context) {
        super(context);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        if (input != null) {
            input.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        root.addView(input);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInput(input.getText().toString());
            }
        });
        root.addView(confirm);
        Button forgot = new Button(context);
        forgot.setText("忘记密码");
        forgot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        root.addView(forgot);
        setContentView(root);
    }
}
