/*
 * Stands in for the app's own watermark layer of match streams (in the player's package; not in
 * the first commit): an image in the top corner that the app loads the watermark into.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ComponentView;

public class MatchWatermarkView extends ComponentView {

    private final ImageView watermark;

    public MatchWatermarkView(Context context) {
        this(context, null);
    }

    public MatchWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watermark = new ImageView(context);
        int width = (int) (80 * getResources().getDisplayMetrics().density);
        addView(watermark, new LayoutParams(width, width / 2, Gravity.TOP | Gravity.END));
    }

    public ImageView getWatermarkIv() {
        return watermark;
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }
}
