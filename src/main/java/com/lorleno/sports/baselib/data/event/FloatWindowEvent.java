package com.lorleno.sports.baselib.data.event;

import java.io.Serializable;

/** The floating video window's state handed back to the page that opened another one. */
public class FloatWindowEvent implements Serializable {
    public boolean playing;
    public boolean muted;

    public FloatWindowEvent(boolean playing, boolean muted) {
        this.playing = playing;
        this.muted = muted;
    }
}
