/*
 * Extends Selector so that taps on any index listed in canSelectIndexes show an unavailable-price
 * toast and go no further, while other taps reach Selector's own click handling.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.Selector;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import res.StringRes;

/**
 * 定价选择器，列表中的位置点击时只提示，不切换选中
 */
public class MaterialPriceSelector extends Selector {

    private List<Integer> canSelectIndexes = new ArrayList<>();

    public MaterialPriceSelector(Context context) {
        this(context, null);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelector(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // A tap on the child that Selector reports as current does nothing, so no toast and no
        // reselection happen.
        View curView = getChildAt(getCurrentSelected());
        if (curView != null && v == curView) {
            return;
        }
        // A null or empty list blocks nothing. Each Integer entry is unboxed for the comparison
        // with the child index.
        if (canSelectIndexes != null && !canSelectIndexes.isEmpty()) {
            for (int i = 0; i < canSelectIndexes.size(); i++) {
                if (index == canSelectIndexes.get(i)) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.price_item_unavailable));
                    return;
                }
            }
        }
        super.onClick(v);
    }

    /**
     * The list is kept by reference, and null is accepted because onClick checks for it.
     */
    public void setCanSelectItems(List<Integer> indexes) {
        canSelectIndexes = indexes;
    }
}
