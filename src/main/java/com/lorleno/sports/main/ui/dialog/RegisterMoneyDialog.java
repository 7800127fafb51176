/*
 * Shows a full-width, centred registration-bonus dialog that outside taps cannot cancel. Its text
 * is built as the prefix "注册领取", followed by the formatted bonus amount plus "元现金" in a coloured
 * span when registerMoneyActivities is set. The receive button opens the login/register route with
 * GO_USER_LOGIN_CHANNEL set to 1, then dismisses. The close button only dismisses.
 */
package com.lorleno.sports.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.RegisterMoneyActivities;

import app.core.prefs.StringUtils;

import router.ArouterHelper;

import span.SpanUtils;

import res.IdRes2;
import res.LayoutIds;
import res.StyleIds;

public class RegisterMoneyDialog extends Dialog {
    private RegisterMoneyActivities registerMoneyActivities;

    /**
     * Uses the common_dialog theme; it is reachable only from this package or subclasses.
     */
    protected RegisterMoneyDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    /**
     * 关闭按钮点击逻辑
     *
     * @param view view
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_register_money);
        Window win = this.getWindow();
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the screen width.
        lp.width = -1;
        win.setAttributes(lp);

        TextView tv_money = findViewById(IdRes2.tv_register_money);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("注册领取");
        // Colour applied to the amount span.
        int green = Color.parseColor("#ff4343");
        // Without activity data, only the prefix text is shown.
        if (registerMoneyActivities != null) {
            ssb.append(SpanUtils.colorText(StringUtils.formatMoney(registerMoneyActivities.getLeastMoney()) + "元现金", green));
        }
        tv_money.setText(ssb);

        findViewById(IdRes2.tv_register_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel extra 1 is passed to the login screen, and the dialog closes after
                // navigation is requested.
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL", 1).navigation();
                dismiss();
            }
        });

        findViewById(IdRes2.iv_register_close).setOnClickListener(view -> {
            onCloseClicked(view);
        });
    }
}
