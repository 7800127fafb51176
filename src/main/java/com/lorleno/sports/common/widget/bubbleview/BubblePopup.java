package com.lorleno.sports.common.widget.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup holding a bubble view, opened against an anchor ({@link BubbleGravity}) and, when a delay
 * is set, closing by itself after it.
 */
public class BubblePopup extends PopupWindow {

    private final View bubbleView;
    private long autoDismissDelay;
    private final Runnable autoDismiss = this::dismiss;

    public BubblePopup(View contentView, View bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setAutoDismissDelay(long delayMillis) {
        this.autoDismissDelay = delayMillis;
    }

    public void showAsDropDown(View anchor, BubbleGravity gravity, int xoff, int yoff) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        if (gravity.horizontal == 1) {
            x = 0;
        } else if (gravity.horizontal == 2) {
            x = anchor.getWidth() - width;
        } else {
            x = (anchor.getWidth() - width) / 2;
        }
        int y = gravity.vertical == 1 ? -anchor.getHeight() - height : 0;
        if (isShowing()) {
            dismiss();
        }
        showAsDropDown(anchor, x + xoff, y + yoff);
        bubbleView.removeCallbacks(autoDismiss);
        if (autoDismissDelay > 0) {
            bubbleView.postDelayed(autoDismiss, autoDismissDelay);
        }
    }
}
