/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): a loaded SVGA animation (the loader's name for it). No SVGA decoder is
 * rebuilt here, so the loader never produces one.
 */
package com.lorleno.sports7.svgalib;

public final class SvgaItem {

    private SvgaItem() {
    }
}
