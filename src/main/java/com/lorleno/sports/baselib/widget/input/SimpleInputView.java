package com.lorleno.sports.baselib.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment bar under a detail page: a text field and a "发送" button. Send hands the trimmed text to the
 * {@link OnSendListener} when it isn't blank.
 */
public class SimpleInputView extends LinearLayout {

    public interface OnSendListener {
        void onSend(String content);
    }

    private final EditText input;
    private OnSendListener onSendListener;

    public SimpleInputView(Context context) {
        this(context, null);
    }

    public SimpleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        input = new EditText(context);
        input.setHint("说点什么吧");
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setMaxLines(4);
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(0xFFE3AC72);
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setPadding(pad, pad, 0, pad);
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && onSendListener != null) {
                onSendListener.onSend(content);
            }
        });
        addView(send);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /** Clears the field. */
    public void reset() {
        input.setText("");
    }

    public void focusInput() {
        input.requestFocus();
    }

    public void showKeyboard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
