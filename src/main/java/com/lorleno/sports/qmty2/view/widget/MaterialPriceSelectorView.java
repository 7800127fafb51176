/*
 * Lets the user set a price for published material under one of three price types. A type selector
 * shows one of three sub-selectors (two kinds of match picker and a parlay picker) and sets the
 * price label to suit. getPrice reads the price from the sub-selector that matches the current
 * type, and getPayType turns that price and type into a pay code. setPublishRule applies rule
 * data: it sets each sub-selector's input ceiling, builds the two match price lists and resets the
 * type to the first. Every type switch clears all three selections.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishRule;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialPriceSelectorView extends LinearLayout {
    private MaterialPriceSelector priceTypeSelector;
    /**
     * Index 0 of priceTypeSelector shows this picker, index 1 shows doubleMatchSelector, and any
     * other index shows parlaySelector.
     */
    private MaterialPriceQzSelectorView singleMatchSelector;
    private MaterialPriceQzSelectorView doubleMatchSelector;
    private MaterialPriceQpSelectorView parlaySelector;
    private TextView priceLabel;
    private TextView ruleLabel;
    private TextView hintLabel;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_price_selector, this, true);
        priceTypeSelector = findViewById(IdRes2.price_type_selector);
        singleMatchSelector = findViewById(IdRes2.single_match_selector);
        doubleMatchSelector = findViewById(IdRes2.double_match_selector);
        parlaySelector = findViewById(IdRes2.parlay_selector);
        priceLabel = findViewById(IdRes2.price_label);
        ruleLabel = findViewById(IdRes2.rule_label);
        hintLabel = findViewById(IdRes2.hint_label);

        // The hint text comes from AppConfig, not from a string resource.
        hintLabel.setText(AppConfig.priceSelectorHint);

        priceTypeSelector.init();
        priceTypeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectIndex) {
                // Any index other than 0 or 1 falls into the parlay branch, so getPrice and
                // getPayType must use the same index split.
                if (selectIndex == 0) {
                    singleMatchSelector.setVisibility(View.VISIBLE);
                    doubleMatchSelector.setVisibility(View.GONE);
                    parlaySelector.setVisibility(View.GONE);
                    priceLabel.setText(ResourceUtils.getString(StringRes.material_price_single_label));
                } else if (selectIndex == 1) {
                    singleMatchSelector.setVisibility(View.GONE);
                    doubleMatchSelector.setVisibility(View.VISIBLE);
                    parlaySelector.setVisibility(View.GONE);
                    priceLabel.setText(AppConfig.doubleMatchPriceLabel);
                } else {
                    singleMatchSelector.setVisibility(View.GONE);
                    doubleMatchSelector.setVisibility(View.GONE);
                    parlaySelector.setVisibility(View.VISIBLE);
                    priceLabel.setText(ResourceUtils.getString(StringRes.material_price_parlay_label));
                }
                // All three are cleared, not just the hidden ones, so a price picked before the
                // switch is not still selected when the user comes back to that type.
                singleMatchSelector.clearSelection();
                doubleMatchSelector.clearSelection();
                parlaySelector.clearSelection();
            }
        });
        // Picks the first type only after the listener is attached and every view field has been
        // assigned.
        priceTypeSelector.setSelectItem(0);
    }

    /**
     * The price is read first, so a type with nothing chosen or a "0" price counts as free. For
     * example, an empty price gives "0" for any type; a non-zero price gives "2" for type 0, "3"
     * for type 1 and "1" for parlay.
     */
    public String getPayType() {
        String price = getPrice();
        if(TextUtils.isEmpty(price) || "0".equals(price)) {
            // 免费发布
            return "0";
        } else {
            if(priceTypeSelector.getCurrentSelected() == 0) {
                return "2";
            } else if(priceTypeSelector.getCurrentSelected() == 1) {
                return "3";
            } else {
                return "1";
            }
        }
    }

    /**
     * The result can be whatever the sub-selector returns when nothing is picked; getPayType
     * treats null or empty as free.
     */
    public String getPrice() {
        int selectedIndex = priceTypeSelector.getCurrentSelected();
        if (selectedIndex == 0) {
            return singleMatchSelector.getSelectedPrice();
        } else if (selectedIndex == 1) {
            return doubleMatchSelector.getSelectedPrice();
        } else {
            return parlaySelector.getSelectedPrice();
        }
    }

    /**
     * data must be non-null. The Qz limit is shared by both match pickers and the Qp limit goes to
     * parlay. Parlay gets only its ceiling here, while the two match pickers also rebuild their
     * prices and take the rule data.
     */
    public void setPublishRule(MaterialPublishRule data) {
        long maxQz = NumberUtils.parseLong(data.getQzLimit());
        long maxQp = NumberUtils.parseLong(data.getQpLimit());

        parlaySelector.setMaxInput(maxQp);
        singleMatchSelector.setMaxInput(maxQz);
        doubleMatchSelector.setMaxInput(maxQz);

        singleMatchSelector.createPrices();
        singleMatchSelector.setNewData(data);

        doubleMatchSelector.createPrices();
        doubleMatchSelector.setNewData(data);

        // Resets to the first type, which also clears all selections through the listener above.
        priceTypeSelector.setSelectItem(0);
    }
}
