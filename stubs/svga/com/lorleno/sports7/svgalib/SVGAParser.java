/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): the shared parser of SVGA files (SVGAParser.shared.getInstance() and
 * SVGAParser.Companion.shareParser() both give it). No SVGA decoder is rebuilt here, so every
 * parse ends in the callback's onError, and the app keeps its still images.
 */
package com.lorleno.sports7.svgalib;

import android.content.Context;

public class SVGAParser {

    public interface ParseCallback {
        void onComplete(SVGAVideoEntity entity);

        void onError();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity entity);

        void onError();
    }

    private static final SVGAParser PARSER = new SVGAParser();

    public static final Shared shared = new Shared();
    public static final Companion Companion = new Companion();

    public static final class Shared {
        public SVGAParser getInstance() {
            return PARSER;
        }
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return PARSER;
        }
    }

    /** Nothing to set up: there is no decoder to give the context to. */
    public void init(Context context) {
    }

    public void parseAsset(String name, ParseCallback callback) {
        callback.onError();
    }

    public void decodeFromAssets(String name, ParseCompletion completion) {
        completion.onError();
    }
}
