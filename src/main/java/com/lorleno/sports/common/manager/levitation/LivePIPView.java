package com.lorleno.sports.common.manager.levitation;

import android.content.Context;

import com.dueeeke.videocontroller.component.ComponentView;
import com.lorleno.sports.launcher.entity.LiveParams;

import navigation.LiveRoomNavigator;

/**
 * The layer over the live room's player while it plays on in the floating window: a tap opens
 * the anchor's room again, which takes the parked player back (from = 100).
 */
public class LivePIPView extends ComponentView {

    /** The launch source that tells the room to reuse the floating player. */
    private static final int FROM_FLOATING_WINDOW = 100;

    private String anchorId;

    public LivePIPView(Context context) {
        super(context, null);
        setOnClickListener(v -> openRoom());
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }

    private void openRoom() {
        LiveParams params = new LiveParams(anchorId);
        params.setFrom(FROM_FLOATING_WINDOW);
        LiveRoomNavigator.open(getContext(), params);
    }
}
