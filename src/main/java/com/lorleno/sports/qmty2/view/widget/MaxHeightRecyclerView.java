/*
 * RecyclerView that caps its measured height at a maxHeight read from XML attributes. onMeasure
 * replaces the height spec with an AT_MOST spec bounded by maxHeight and by any parent limit.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import res.StyleableRes;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * 0 or below means no cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // This constructor reads no attributes, so maxHeight stays 0 and measuring is unchanged.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, whose negative values
        // disable the cap; an unset attribute keeps 0.
        maxHeight = typedArray.getLayoutDimension(StyleableRes.MaxHeightRecyclerView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // AT_MOST lets the list be shorter than maxHeight when the content is small. A
            // smaller height offered by the parent still limits it.
            int limit = maxHeight;
            // Example: with maxHeight 600, a parent spec of EXACTLY 400 becomes AT_MOST 400, and
            // an UNSPECIFIED parent spec becomes AT_MOST 600. An exact parent height is also
            // turned into AT_MOST.
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
                limit = Math.min(limit, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
