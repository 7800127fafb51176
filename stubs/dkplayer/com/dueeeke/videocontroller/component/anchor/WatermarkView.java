/*
 * Stands in for the app's own watermark layer of live-room and channel streams (in the player's package; not in
 * the first commit): the app's watermark image in the top corner.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ComponentView;

public class WatermarkView extends ComponentView {

    private final ImageView watermark;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watermark = new ImageView(context);
        int width = (int) (80 * getResources().getDisplayMetrics().density);
        addView(watermark, new LayoutParams(width, width / 2, Gravity.TOP | Gravity.END));
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }
}
