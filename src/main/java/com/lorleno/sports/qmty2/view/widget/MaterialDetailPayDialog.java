/*
 * Bottom-sheet confirmation dialog for a payment that forwards close and confirm taps to a
 * PayListener. onCreate sets the content view, pins the window to the bottom at full width with a
 * transparent background and the dialog_bottom animation style, then runs initViews to wire the
 * buttons and look up the text views. The listener can be set before or after showing, because the
 * click handlers read the field at tap time.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.DialogStyleRes;

import app.common.HapticFeedback;

/**
 * 支付确认
 */
public class MaterialDetailPayDialog extends Dialog {

    private TextView titleView;
    private TextView priceView;
    private TextView nameView;
    private TextView balanceView;
    private TextView confirmButton;

    /**
     * Callback for the two buttons. Dismissing the dialog is left to the implementer, since
     * neither handler here calls dismiss.
     */
    public interface PayListener {
        //确认
        void onConfirm();
        
        //取消
        void cancel();
    }

    private PayListener listener;

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    protected void initViews() {
        findViewById(IdRes2.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        findViewById(IdRes2.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Haptic feedback fires only when a listener is set, and just before onConfirm.
                if (listener != null) {
                    HapticFeedback.INSTANCE.vibrate();
                    listener.onConfirm();
                }
            }
        });
        titleView = findViewById(IdRes2.tv_title);
        priceView = findViewById(IdRes2.tv_price);
        nameView = findViewById(IdRes2.tv_name);
        balanceView = findViewById(IdRes2.tv_balance);
        confirmButton = findViewById(IdRes2.tv_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_detail_pay);
        // initViews shares the try block with the window setup, so a failure there leaves both
        // buttons without click handlers.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(ColorRes.transparent);
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected MaterialDetailPayDialog() {
        super(null);
    }

    protected MaterialDetailPayDialog(Context context) {
        super(context);
    }
}
