/*
 * Filter grid of payment-type choices, built on BaseFilterView with four columns. getDefaultData
 * supplies five MaterialFilter entries, each carrying its filter code in the leagueId field. The
 * first entry has an empty code, and the rest use "0" to "3". The last entry's label comes from
 * AppConfig.CURRENCY_LABEL.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.qmty2.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MaterialDiscountView extends BaseFilterView {
    
    public MaterialDiscountView(@NonNull Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // Only the first entry starts both selected and last-selected, so it is the initial
        // choice.
        List<MaterialFilter> data = new ArrayList<>();
        MaterialFilter all = new MaterialFilter("全部");
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter free = new MaterialFilter("免费");
        // The code for each choice is stored through setLeagueId, so whatever reads this filter
        // gets "0" to "3" from that field.
        free.setLeagueId("0");
        MaterialFilter jczq = new MaterialFilter("球票");
        jczq.setLeagueId("1");
        MaterialFilter zucai = new MaterialFilter("球钻");
        zucai.setLeagueId("2");
        MaterialFilter gold = new MaterialFilter(AppConfig.CURRENCY_LABEL);
        gold.setLeagueId("3");
        data.add(all);
        data.add(free);
        data.add(jczq);
        data.add(zucai);
        data.add(gold);
        return data;
    }
}
