/*
 * Shows a simpler registration dialog, full width and centred, that outside taps cannot cancel.
 * Its register button opens the login/register route without extras and dismisses; its close
 * button only dismisses.
 */
package com.lorleno.sports.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import router.ArouterHelper;

import res.IdRes2;
import res.LayoutIds;
import res.StyleIds;

public class RegisterMoneyDialog1 extends Dialog {
    public RegisterMoneyDialog1(@NonNull Context context) {
        // Delegates to the two-argument constructor with the common_dialog theme.
        this(context, StyleIds.common_dialog);
    }

    public RegisterMoneyDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 取消按钮点击逻辑
     *
     * @param view view
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_register_money_simple);
        Window win = this.getWindow();
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT, so the dialog fills the screen width.
        lp.width = -1;
        win.setAttributes(lp);

        findViewById(IdRes2.tv_go_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike RegisterMoneyDialog, no login channel extra is sent.
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation();
                dismiss();
            }
        });

        findViewById(IdRes2.iv_register_close).setOnClickListener(view -> {
            onCloseClicked(view);
        });
    }
}
