package com.lorleno.sports.common.widget.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup whose content a subclass inflates in {@link #createContentView} and binds in
 * {@link #initContentView} (both run while it is constructed). It shows centred in a dialog window, dimmed
 * behind unless {@link PopupInfo#hasShadowBg} is off; back or a tap outside closes it.
 */
public class BasePopupView extends FrameLayout {

    protected PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentContainer;
    private boolean popupContentReady;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = createContentView(LayoutInflater.from(context), contentContainer);
        if (content != null) {
            contentContainer.addView(content);
            initContentView(content);
        }
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup group) {
        return null;
    }

    protected void initContentView(View contentView) {
    }

    /** Runs once, before the first show, with {@link #popupInfo} set. */
    protected void initPopupContent() {
    }

    /** Runs {@link #initPopupContent()} the first time a popup shows. */
    protected final void preparePopupContent() {
        if (!popupContentReady) {
            popupContentReady = true;
            initPopupContent();
        }
    }

    public Drawable getPopupBackground() {
        return null;
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    /** Where the dialog window puts the popup. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        preparePopupContent();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && popupInfo.popupListener != null && popupInfo.popupListener.onBackPressed());
        dialog.setOnDismissListener(d -> onDismissed());
        dialog.show();
        onShown();
        return this;
    }

    protected void onShown() {
        if (popupInfo.popupListener != null) {
            popupInfo.popupListener.onShow();
        }
    }

    protected void onDismissed() {
        dialog = null;
        if (popupInfo.popupListener != null) {
            popupInfo.popupListener.onDismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
