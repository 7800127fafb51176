/*
 * Stand-in for the SVGA player that the app keeps under this package (SVGAPlayer; not served, and
 * not in the first commit): the image view that plays an SVGA drawable. With no renderer there are
 * no frames to play, so an animation that starts finishes at once and the callback hears so.
 */
package com.lorleno.sports7.svgalib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SvgaCallback callback;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
    }
}
