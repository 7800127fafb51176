/*
 * A lighter chat input bar that inflates its own layout, applies the same ChatInputFilter, enables
 * the send button only when there is text and caps the box near three lines. It hands out the edit
 * box and emoji icon, so emoji handling and sending are left to the host.
 */
package com.lorleno.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.SimpleTextWatcher;

import display.DensityUtils;

import text.ChatInputFilter;

import res.IdRes2;
import res.LayoutRes;

public class MatchChatNewLayout extends FrameLayout {
    protected EditText inputEditText;
    private TextView sendView;
    private ImageView emojiIconView;

    public MatchChatNewLayout(@NonNull Context context) {
        // Delegates with null attributes and default style 0 to the three-argument constructor,
        // the only one doing setup.
        this(context,null);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because the watcher reads inputEditText and sendView.
        initView();
        initTextWatcher();
    }

    /**
     * Same measure as in MatchChatLayout: at most the last three lines plus compound padding, and
     * it needs a laid-out text.
     */
    private int measureTextHeight(TextView editTxt) {
        int measuredHeight = 0;
        int lineCount = editTxt.getLineCount();
        if ( lineCount<4 ) {
            measuredHeight =  editTxt.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = editTxt.getLayout();
            int top = layout.getLineTop(lineCount - 3);
            int bottom = layout.getLineTop(lineCount);
            measuredHeight = bottom - top;
        }
        int scrollPadding = editTxt.getCompoundPaddingTop() + editTxt.getCompoundPaddingBottom();
        return measuredHeight+scrollPadding;
    }


    private void initTextWatcher() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            private int extraHeight = DensityUtils.dp2px(getContext(), 6f);
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendView.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                int maxLine = 3;
                // Past three lines the box is capped at three lines' height plus 6 dp so it
                // scrolls; the cap is only rewritten when it changes.
                if ( inputEditText.getLineCount() > maxLine) {
                    int max = measureTextHeight(inputEditText) + extraHeight;
                    if ( inputEditText.getMaxHeight() != max ) {
                        inputEditText.setMaxHeight(max);
                    }
                }
            }
        });
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_match_chat_new, this, true);
        inputEditText = findViewById(IdRes2.et_chat_input);
        sendView = findViewById(IdRes2.tv_send);
        emojiIconView = findViewById(IdRes2.iv_emoji);
        InputFilter [] filters = {
            new ChatInputFilter(400, 200)
        };
        // This filter replaces any default filters on the box.
        inputEditText.setFilters(filters);
    }

    public EditText getEditTextView() {
        return inputEditText;
    }

    /**
     * No click listener is set on this icon here; whoever calls this wires the emoji behaviour.
     */
    public ImageView getEmojiIconView() {
        return emojiIconView;
    }

    /**
     * Trimmed with no length cap; any exception yields an empty string.
     */
    public String getInputContent() {
        String inputTxt = "";
        try {
            inputTxt = inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputTxt;
    }

    /**
     * The send button has no click listener until this is called; null clears it.
     */
    public void setOnSendListener(View.OnClickListener onSendListener) {
        if ( null!=sendView) {
            sendView.setOnClickListener(onSendListener);
        }
    }

}
