/*
 * A consent dialog that stays on screen until the user picks confirm or cancel, asking them to
 * accept the user agreement and privacy policy. It cannot be closed with the back key or by
 * tapping outside. The agreement and privacy texts open their pages in WebActivity. Confirm
 * reaches the listener only while the checkbox is ticked; otherwise it shows a toast. Cancel
 * reaches the listener with no check. Tapping the agreement row flips the agreed field and the
 * checkbox together. Set the listener with setListener; while it is null, confirm and cancel do
 * nothing beyond the toast.
 */
package com.lorleno.sports1.app.ui;

import app.network.WebPageUrls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.web.WebActivity;

import toast.ToastUtils;

/**
 * 第一次启动弹出的提示
 */

public class FirstInfoDialog extends Dialog{

    /**
     * Receives the user's choice; the click handlers check it for null, so clicks before
     * setListener are ignored.
     */
    private ConfirmListener listener;

    /**
     * onToggleAgree takes its next checkbox state from this field, not from the checkbox itself,
     * and onConfirmClicked resets it to false when confirm is refused.
     */
    private boolean agreed;

    /**
     * The context is kept so the link handlers can read their title strings; source is only stored
     * in its public field.
     */
    public FirstInfoDialog(@NonNull Context context, String source) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.source=source;
    }

    public TextView cancelView;
    public TextView confirmView;
    public String source;
    public View bottomLayout;
    private CheckBox agreeCheckBox;
    public Context context;

    /**
     * Empty on purpose: with setCanceledOnTouchOutside(false) as well, nothing but code can
     * dismiss the dialog.
     */
    @Override
    public void onBackPressed() {//将返回键事件屏蔽掉
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so the findViewById calls can find the views.
        setContentView(R.layout.l);

        // Any exception from the window setup or the view lookups is printed and swallowed, so the
        // dialog still shows, with only the listeners attached before the failure.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Full screen width, centred vertically.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.r6);
        confirmView = (TextView) findViewById(R.id.ra);
        bottomLayout = findViewById(R.id.ro);
        agreeCheckBox=(CheckBox)findViewById(R.id.r5);

        confirmView.setOnClickListener(view -> onConfirmClicked(view));
        cancelView.setOnClickListener(view -> onCancelClicked(view));

            TextView serviceText = (TextView) findViewById(R.id.r7);
            TextView secretText = (TextView) findViewById(R.id.rs);
            serviceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the user agreement URL with string q as its title; the two booleans
                    // and the 0 are passed to WebActivity as they are.
                    WebActivity.launchWebActivity(getContext(), WebPageUrls.getUserAgreementUrl(), context.getString(R.string.q), true, true, 0);
                }
            });
            secretText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    WebActivity.launchWebActivity(getContext(), WebPageUrls.getPrivacyPolicyUrl(), context.getString(R.string.o), true, true, 0);

                }
            });

            // The whole agreement row toggles the checkbox through onToggleAgree.
            View agreeLayout=findViewById(R.id.ry);

            agreeLayout.setOnClickListener(view -> onToggleAgree(view));
    }




    private void onConfirmClicked(View view){

        // The checkbox is the only gate; agreed is not consulted here.
        if(!agreeCheckBox.isChecked()){

            ToastUtils.show("请勾选用户协议和隐私政策");
            // Example: agreed is true but the box is unticked. Resetting agreed to false here
            // means the next row tap ticks the box instead of leaving it unticked.
            agreed=false;
            return;
        }

        if (listener != null) {
            listener.onConfirm();
        }

    }

    /**
     * Unlike confirm, cancel needs no agreement.
     */
    private void onCancelClicked(View view){

        if (listener != null) {
            listener.cancel();
        }
    }

    private void onToggleAgree(View view){

        // Example: agreed false → curStatus true → the box is ticked; the next tap unticks it.
        boolean curStatus =!agreed;
        agreed = curStatus;
        agreeCheckBox.setChecked(curStatus);

    }


    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller, which decides what happens after confirm or cancel; the dialog
     * itself never dismisses.
     */
    public interface ConfirmListener {

        void onConfirm();

        void cancel();
    }
}
