/*
 * Stand-in for DKPlayer's TitleView (DKPlayer is not served): the title bar over the video,
 * shown in full screen.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.DKVideoView;

public class TitleView extends ComponentView {

    protected final TextView title;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        int pad = (int) (48 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, 0, pad, 0);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playerState == DKVideoView.PLAYER_FULL_SCREEN;
    }
}
