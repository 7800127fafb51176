/*
 * Stands in for the app's own builder of ready-made component sets (in the player's package; not
 * in the first commit). anchorComponent gives the live-room set: back, prepare, error, bottom bar,
 * title, live ended and gestures.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.IControlComponent;

public final class ComponentBuilder {

    private ComponentBuilder() {
    }

    public static IControlComponent[] anchorComponent(Context context) {
        return new IControlComponent[]{
                new AnchorBackView(context),
                new MatchPrepareView(context),
                new MatchErrorView(context),
                new AnchorLiveControlView(context),
                new AnchorTitleView(context),
                new AnchorCompleteView(context),
                new MatchGestureView(context)
        };
    }
}
