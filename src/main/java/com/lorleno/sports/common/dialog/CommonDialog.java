package com.lorleno.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's confirm dialog: an optional title, a message, and "取消" / "确定" buttons (only "确定" when
 * single-button). Confirm goes to {@link CommonDialogCallback#onConfirm()} (the caller dismisses), cancel
 * dismisses and goes to {@link CommonDialogCallback#cancel()}. Other confirm dialogs build on it.
 */
public class CommonDialog extends Dialog {

    public interface CommonDialogCallback {
        void onConfirm();

        default void cancel() {
        }
    }

    protected final LinearLayout body;
    protected final TextView titleView;
    protected final TextView contentView;
    protected final TextView cancelButton;
    protected final TextView confirmButton;
    private CommonDialogCallback callback;

    public CommonDialog(Context context, CharSequence title, CharSequence content) {
        this(context, title, content, false);
    }

    public CommonDialog(Context context, CharSequence title, CharSequence content, boolean singleButton) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        body.setBackground(background);
        body.setMinimumWidth(dp(280));
        titleView = text(17, 0xFF1E1E1E);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        body.addView(titleView);
        contentView = text(15, 0xFF333333);
        contentView.setPadding(dp(20), dp(20), dp(20), dp(20));
        body.addView(contentView);
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        body.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        body.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        cancelButton = text(16, 0xFF999999);
        cancelButton.setText("取消");
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        confirmButton = text(16, 0xFFE3AC72);
        confirmButton.setText("确定");
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> onCancelClicked());
        confirmButton.setOnClickListener(v -> onConfirmClicked());
        setTitle(title);
        setContent(content);
        setContentView(body);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The confirm button: tells the callback; with no callback it just closes. */
    protected void onConfirmClicked() {
        if (callback != null) {
            callback.onConfirm();
        } else {
            dismiss();
        }
    }

    /** The cancel button: closes and tells the callback. */
    protected void onCancelClicked() {
        dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }

    public void setCallback(CommonDialogCallback callback) {
        this.callback = callback;
    }

    public void setOnDialogListener(CommonDialogCallback callback) {
        setCallback(callback);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }
}
