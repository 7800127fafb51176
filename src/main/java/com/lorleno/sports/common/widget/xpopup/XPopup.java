package com.lorleno.sports.common.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.lorleno.sports.common.widget.xpopup.core.BasePopupView;
import com.lorleno.sports.common.widget.xpopup.core.PopupInfo;

import callback.PopupListener;
import enums.PopupPosition;

/**
 * Entry to the popups: a {@link Builder} collects how a popup shows and hands that to the popup view.
 */
public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The view an attached popup opens at. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder setPopupCallback(PopupListener listener) {
            popupInfo.popupListener = listener;
            return this;
        }

        /** Gives the popup these settings; show it with {@link BasePopupView#show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            PopupInfo target = popupView.getPopupInfo();
            target.hasShadowBg = popupInfo.hasShadowBg;
            target.atView = popupInfo.atView;
            target.offsetY = popupInfo.offsetY;
            target.popupPosition = popupInfo.popupPosition;
            target.popupListener = popupInfo.popupListener;
            return popupView;
        }
    }
}
