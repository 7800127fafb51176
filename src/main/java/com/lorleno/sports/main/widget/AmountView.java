package com.lorleno.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorleno.sports.main.databinding.OpBinding;

/**
 * A row of four amounts to pick from (the exchange page's quick amounts), bound as OpBinding.
 */
public class AmountView extends LinearLayout {

    private final OpBinding binding;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OpBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public OpBinding getBinding() {
        return binding;
    }
}
