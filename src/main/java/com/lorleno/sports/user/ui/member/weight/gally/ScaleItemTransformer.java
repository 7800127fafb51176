package com.lorleno.sports.user.ui.member.weight.gally;

import android.view.View;

/**
 * Shrinks and fades the gallery cards beside the centred one.
 */
public class ScaleItemTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1f - 0.2f * Math.abs(fraction);
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * Math.abs(fraction));
    }
}
