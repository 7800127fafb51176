/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): the loader's drawable of an animation, as SVGADrawable. With no SVGA
 * renderer here it draws nothing.
 */
package com.lorleno.sports7.svgalib;

public class SvgaDrawable extends SVGADrawable {

    public SvgaDrawable(SvgaItem entity) {
        super(null);
    }
}
