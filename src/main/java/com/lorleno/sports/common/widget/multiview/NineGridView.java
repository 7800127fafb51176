package com.lorleno.sports.common.widget.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.prefs.ImageLoader;

/**
 * Up to maxSize (9 by default) images of its adapter in rows of three square cells; a tap on one
 * tells the adapter's listener its index.
 */
public class NineGridView extends LinearLayout {

    private static final int COLUMNS = 3;

    private int maxSize = 9;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAdapter(NineGridAdapter adapter) {
        removeAllViews();
        int count = Math.min(maxSize, adapter.getUrls().size());
        int cell = getResources().getDisplayMetrics().widthPixels / 4;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(cell, cell);
            params.setMargins(0, gap, gap, 0);
            row.addView(image, params);
            ImageLoader.loadImage(adapter.getContext(), adapter.getUrls().get(i), image);
            final int index = i;
            image.setOnClickListener(v -> adapter.onImageClick(index));
        }
    }
}
