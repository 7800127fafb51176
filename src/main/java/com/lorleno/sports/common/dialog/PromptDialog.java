package com.lorleno.sports.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.common.base.BaseDialogFragment;

/**
 * A prompt with a message and two buttons; the positive one runs the confirm action, both close it. Its
 * setters return the dialog so that callers chain them.
 */
public class PromptDialog extends BaseDialogFragment {

    private CharSequence content = "";
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    private Runnable confirmAction;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setupDialogWindow();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout body = new LinearLayout(requireContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setMinimumWidth((int) (280 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        body.setBackground(background);
        TextView message = new TextView(requireContext());
        message.setText(content);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (20 * density);
        message.setPadding(pad, pad, pad, pad);
        body.addView(message);
        LinearLayout buttons = new LinearLayout(requireContext());
        body.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        TextView cancel = button(cancelText, 0xFF999999);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView confirm = button(confirmText, 0xFFE3AC72);
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (confirmAction != null) {
                confirmAction.run();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return body;
    }

    private TextView button(CharSequence text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public PromptDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public PromptDialog setMessage(CharSequence content) {
        return setContent(content);
    }

    public PromptDialog setConfirmText(CharSequence text) {
        this.confirmText = text;
        return this;
    }

    public PromptDialog setPositiveText(CharSequence text) {
        return setConfirmText(text);
    }

    public PromptDialog setCancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public PromptDialog setNegativeText(CharSequence text) {
        return setCancelText(text);
    }

    public PromptDialog setOnConfirmListener(Runnable action) {
        this.confirmAction = action;
        return this;
    }

    public PromptDialog setPositiveAction(Runnable action) {
        return setOnConfirmListener(action);
    }

    public PromptDialog setPositiveClickListener(Runnable action) {
        return setOnConfirmListener(action);
    }
}
