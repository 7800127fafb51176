package com.lorleno.sports.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pages beside the current one shrink towards minScale and move in by the gap (pixels), so their
 * edges peek out at the sides.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final int gap;

    public ScaleInTransformer(float minScale, int gap) {
        this.minScale = minScale;
        this.gap = gap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-Math.signum(position) * gap * distance);
    }
}
