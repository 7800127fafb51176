/*
 * Stands in for the app's own bottom bar of match live streams (in the player's package; not in
 * the first commit): play/pause, and the label of the current line (definition) whose tap lets
 * the user pick another line. Shown while the stream plays or is paused.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class MatchLiveControlView extends ComponentView {

    private final TextView definition;

    public MatchLiveControlView(Context context) {
        this(context, null);
    }

    public MatchLiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = addBar(Gravity.BOTTOM);
        addPlayButton(bar);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        definition = addText(bar, false);
        definition.setVisibility(GONE);
    }

    public void setDefinitionTxt(String text) {
        definition.setText(text);
        definition.setVisibility(VISIBLE);
    }

    public void setSelectDefinitionListener(View.OnClickListener listener) {
        definition.setOnClickListener(listener);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
