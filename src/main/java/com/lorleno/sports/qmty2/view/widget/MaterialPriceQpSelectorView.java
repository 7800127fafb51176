/*
 * Supplies the price options for the base selector: a fixed "0" option followed by two options
 * that share one input label, all enabled and all typed "QP". Each call builds new objects, so
 * setMaxInput in the base class starts from fresh flags.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorleno.sports.qmty2.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 定价选择器
 */
public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {

    public MaterialPriceQpSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceQpSelectorView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialPublishPrice> createPrices() {
        // Options appear in insertion order, which fills exactly one row of the base class's
        // three-column grid.
        List<MaterialPublishPrice> data = new ArrayList<>();
        MaterialPublishPrice item1 = new MaterialPublishPrice();
        item1.setPrice("0");
        item1.setEnable(true);
        item1.setType("QP");

        MaterialPublishPrice item2 = new MaterialPublishPrice();
        item2.setPrice("输入0-");
        item2.setEnable(true);
        item2.setType("QP");

        MaterialPublishPrice item3 = new MaterialPublishPrice();
        item3.setPrice("输入0-");
        item3.setEnable(true);
        item3.setType("QP");

        data.add(item1);
        data.add(item2);
        data.add(item3);

        return data;
    }
}
