/*
 * Stands in for the app's own bottom bar of match live streams (in the player's package; not in
 * the first commit): play/pause, and the label of the current line (definition) whose tap lets
 * the user pick another line. Shown while the stream plays or is paused.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class MatchLiveControlView extends ComponentView {

    private final ImageView playButton;
    private final TextView definition;

    public MatchLiveControlView(Context context) {
        this(context, null);
    }

    public MatchLiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
        bar.addView(playButton, new LinearLayout.LayoutParams(size, size));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        definition = new TextView(context);
        definition.setTextColor(Color.WHITE);
        definition.setVisibility(GONE);
        bar.addView(definition, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
    }

    public void setDefinitionTxt(String text) {
        definition.setText(text);
        definition.setVisibility(VISIBLE);
    }

    public void setSelectDefinitionListener(View.OnClickListener listener) {
        definition.setOnClickListener(listener);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        playButton.setImageResource(playState == DKVideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
