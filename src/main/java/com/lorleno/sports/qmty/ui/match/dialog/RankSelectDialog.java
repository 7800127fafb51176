package com.lorleno.sports.qmty.ui.match.dialog;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.widget.picker.OptionPickerView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The filter of a world ranking: a region (country list) and a range or category (picker). A tap
 * on a region marks it and lets the caller refill the picker; confirm hands both on and closes.
 */
public class RankSelectDialog extends BaseDialogFragment {

    private final List<String> countries;
    private final List<String> subOptions;
    private String selectedCountry;
    private final String selectedSub;
    private final Function2<String, String, Integer> onConfirm;
    private final Function2<String, OptionPickerView, Integer> onCountrySelected;

    /** The one the system builds anew after a rotation or a restore: it has no lists or callbacks, so it closes. */
    public RankSelectDialog() {
        this(null, null, null, null, null, null);
    }

    public RankSelectDialog(List<String> countries, List<String> subOptions, String selectedCountry, String selectedSub,
                            Function2<String, String, Integer> onConfirm, Function2<String, OptionPickerView, Integer> onCountrySelected) {
        this.countries = countries;
        this.subOptions = subOptions;
        this.selectedCountry = selectedCountry;
        this.selectedSub = selectedSub;
        this.onConfirm = onConfirm;
        this.onCountrySelected = onCountrySelected;
        setShowBottom(true);
        setFullWidth(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matchlib_dialog_rank_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        if (countries == null) {
            dismissAllowingStateLoss();
            return;
        }
        LinearLayout container = findView(R.id.country_container);
        OptionPickerView<String> picker = findView(R.id.picker_sub);
        picker.setData(subOptions);
        int sub = subOptions.indexOf(selectedSub);
        picker.setOpt1SelectedPosition(Math.max(sub, 0));
        for (String country : countries) {
            TextView row = new TextView(getContext());
            row.setText(country);
            row.setPadding(32, 24, 32, 24);
            row.setTextColor(country.equals(selectedCountry) ? 0xFF2E7D32 : Color.DKGRAY);
            row.setOnClickListener(v -> {
                selectedCountry = country;
                for (int i = 0; i < container.getChildCount(); i++) {
                    ((TextView) container.getChildAt(i)).setTextColor(container.getChildAt(i) == v ? 0xFF2E7D32 : Color.DKGRAY);
                }
                onCountrySelected.invoke(country, picker);
            });
            container.addView(row);
        }
        findView(R.id.tv_confirm).setOnClickListener(v -> {
            String choice = picker.getOpt1SelectedData();
            onConfirm.invoke(selectedCountry, choice == null ? "" : choice);
            dismissAllowingStateLoss();
        });
    }
}
