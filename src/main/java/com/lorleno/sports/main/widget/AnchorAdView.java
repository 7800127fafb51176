package com.lorleno.sports.main.widget;

import android.content.Context;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.baselib.data.live.data.entity.LiveAd;

/**
 * The live room's interactive ad over the player: shown while the stream plays, unless the room
 * has no ad or the ad is hidden.
 */
public class AnchorAdView extends ComponentView {

    private LiveAd ad;

    public AnchorAdView(Context context) {
        super(context, null);
        TextView label = new TextView(context);
        label.setText("广告");
        addView(label);
    }

    public void setAd(LiveAd ad) {
        this.ad = ad;
        onPlayStateChanged(playState);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return ad != null && !ad.isHidden() && playState == DKVideoView.STATE_PLAYING;
    }
}
