package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and the input panel shown in its place (emoji panel).
 */
public class KeyboardUtils {

    private static View panel;
    private static View.OnClickListener touchOutsideListener;

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        imm(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard of the screen the context belongs to (the top screen otherwise). */
    public static void hideKeyboard(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            activity = ActivityStack.getTopActivity();
        }
        hideSoftInput(activity);
    }

    public static void hideKeyboard() {
        hideSoftInput(ActivityStack.getTopActivity());
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Remembers the panel that stands in for the keyboard, for hidePanel. */
    public static void attachPanel(View keyboardPanel, View emojiPanel) {
        panel = keyboardPanel;
    }

    public static void hidePanel(View owner) {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    /** Called when a touch lands outside the focused input (see isTouchOutsideInput). */
    public static void setOnTouchOutsideListener(View.OnClickListener listener) {
        touchOutsideListener = listener;
    }

    /** Whether the touch is outside the focused text field of the top screen. */
    public static boolean isTouchOutsideInput(MotionEvent event) {
        Activity activity = ActivityStack.getTopActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return false;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        boolean outside = !rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (outside && touchOutsideListener != null) {
            touchOutsideListener.onClick(focus);
        }
        return outside;
    }

    /** Press feedback on the button that switches between keyboard and emoji panel. */
    public static void setup(View emojiButton) {
        ViewUtils.applyPressEffect(emojiButton);
    }

    public static void bind(View emojiButton) {
        setup(emojiButton);
    }

    public static void attachViews(View emojiButton, View... entries) {
        setup(emojiButton);
        for (View entry : entries) {
            ViewUtils.applyPressEffect(entry);
        }
    }
}
