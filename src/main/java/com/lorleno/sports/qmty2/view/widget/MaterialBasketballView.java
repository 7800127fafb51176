package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The league filter of the basketball materials: the same grid, filled with basketball leagues. */
public class MaterialBasketballView extends MaterialAllView {

    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
