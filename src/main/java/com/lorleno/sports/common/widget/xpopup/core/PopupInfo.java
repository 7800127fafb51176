package com.lorleno.sports.common.widget.xpopup.core;

import android.view.View;

import callback.PopupListener;
import enums.PopupPosition;

/**
 * How a popup shows: dimmed background, anchor view and offset for attached popups, whether a pick closes
 * it, and who hears it open and close.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public boolean keepContainerStyle;
    public View atView;
    public int offsetY;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public PopupListener popupListener;
}
