/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): told when an animation pauses, steps and finishes.
 */
package com.lorleno.sports7.svgalib;

public interface SvgaCallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
