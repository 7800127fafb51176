/*
 * Stands in for the app's own back button of the live-room player (in the player's package; not
 * in the first commit).
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ComponentView;

public class AnchorBackView extends ComponentView {

    private final ImageView back;

    public AnchorBackView(Context context) {
        this(context, null);
    }

    public AnchorBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = addIcon(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }
}
