/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): a decoded SVGA animation. No SVGA decoder is rebuilt here, so the
 * parser never produces one.
 */
package com.lorleno.sports7.svgalib;

public final class SVGAVideoEntity {

    private SVGAVideoEntity() {
    }
}
