package com.lorleno.sports.common.widget.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorleno.sports.common.widget.xpopup.core.BasePopupView;

import enums.PopupPosition;

/**
 * A drop-down attached to its anchor ({@code atView}): full width, under (or over) the anchor by the offset,
 * the rest of the screen below it shaded; a tap outside closes it.
 */
public class PartShadowPopupView extends BasePopupView {

    private PopupWindow window;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo.atView == null) {
            return super.show();
        }
        if (isShow()) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        preparePopupContent();
        setOnClickListener(v -> dismiss());
        contentContainer.setClickable(true);
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(popupInfo.hasShadowBg ? 0x66000000 : Color.TRANSPARENT));
        window.setOnDismissListener(this::onDismissed);
        if (popupInfo.popupPosition == PopupPosition.Top) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            window.setHeight(location[1] - popupInfo.offsetY);
            window.showAtLocation(popupInfo.atView, Gravity.TOP | Gravity.START, 0, 0);
        } else {
            window.showAsDropDown(popupInfo.atView, 0, popupInfo.offsetY);
        }
        onShown();
        return this;
    }

    @Override
    public boolean isShow() {
        return window != null ? window.isShowing() : super.isShow();
    }

    @Override
    public void dismiss() {
        if (window != null) {
            window.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    protected void onDismissed() {
        window = null;
        super.onDismissed();
    }
}
