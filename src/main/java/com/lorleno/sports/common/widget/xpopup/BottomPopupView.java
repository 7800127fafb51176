package com.lorleno.sports.common.widget.xpopup;

import android.content.Context;
import android.view.Gravity;

import com.lorleno.sports.common.widget.xpopup.core.BasePopupView;

/**
 * A popup that rises from the bottom edge, full width.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
