/*
 * Stands in for the app's own title bar of news and post videos (in the player's package; not in
 * the first commit): a back button and the title, shown in full screen, and also in portrait when
 * setPortratHintBack(true) asks for the back button there.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class NewsTitleView extends TitleView {

    private final ImageView back;
    private boolean portraitBack;

    public NewsTitleView(Context context) {
        this(context, null);
    }

    public NewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = addIcon(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
    }

    public void setPortratHintBack(boolean show) {
        portraitBack = show;
        onPlayerStateChanged(playerState);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playerState == DKVideoView.PLAYER_FULL_SCREEN || portraitBack;
    }
}
