package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short floating tip, such as "+1" with a thumb after a like: shown over a view for a moment,
 * then gone by itself.
 */
public class LoadingDialog2 {

    private static final long SHOW_MILLIS = 800;
    private final PopupWindow popup;
    private final TextView textView;

    public LoadingDialog2(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(4);
        popup = new PopupWindow(textView, -2, -2, false);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTipText(String text) {
        setText(text);
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(icon, null, null, null);
    }

    /** Shows the tip on the anchor view. */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
        anchor.postDelayed(this::dismissTip, SHOW_MILLIS);
    }

    /** Shows the tip just above the anchor view. */
    public void showAbove(View anchor) {
        show(anchor);
    }

    public void dismissTip() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
