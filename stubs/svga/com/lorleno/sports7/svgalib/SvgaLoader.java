/*
 * Stand-in for the SVGA player's loader that the app keeps under this package (not served, and not
 * in the first commit): plays an SVGA file from a url (the match screen's weather background). No
 * SVGA decoder is rebuilt here, so every load ends in the callback's onError and the screen keeps
 * its plain background.
 */
package com.lorleno.sports7.svgalib;

import android.content.Context;

public class SvgaLoader {

    public interface LoadCallback {
        void onLoaded(SvgaItem item);

        void onError();
    }

    private static final SvgaLoader LOADER = new SvgaLoader();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public SvgaLoader getInstance() {
            return LOADER;
        }
    }

    /** Nothing to set up: there is no decoder to give the context to. */
    public void init(Context context) {
    }

    public void play(String url, LoadCallback callback) {
        callback.onError();
    }
}
