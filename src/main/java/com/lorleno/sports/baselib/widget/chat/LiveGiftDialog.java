package com.lorleno.sports.baselib.widget.chat;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorleno.sports.common.dialog.BottomDialog;

/**
 * The gift panel ({@link GiftLayout}) as a bottom sheet over the live room.
 */
public class LiveGiftDialog extends BottomDialog {

    public LiveGiftDialog(Activity activity, GiftLayout giftLayout) {
        super(activity);
        if (giftLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) giftLayout.getParent()).removeView(giftLayout);
        }
        setBottomContent(giftLayout);
    }
}
