/*
 * Stands in for the app's own danmu settings button of the live-room player (in the player's
 * package; not in the first commit): shown in full screen, where the danmu shows; a tap turns the
 * button's selected (danmu off) state.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class AnchorDanmuSettingView extends ComponentView {

    public AnchorDanmuSettingView(Context context) {
        this(context, null);
    }

    public AnchorDanmuSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView button = addIcon(android.R.drawable.ic_menu_preferences, Gravity.END | Gravity.CENTER_VERTICAL);
        button.setOnClickListener(v -> v.setSelected(!v.isSelected()));
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playerState == DKVideoView.PLAYER_FULL_SCREEN;
    }
}
