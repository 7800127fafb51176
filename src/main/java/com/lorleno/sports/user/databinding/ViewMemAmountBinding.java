package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorleno.sports.R;

/**
 * Binding of R.layout.user_view_mem_amount (a merge layout): an icon, an amount and its unit,
 * added to the parent it is inflated into.
 */
public final class ViewMemAmountBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView unitText;

    private ViewMemAmountBinding(@NonNull View root) {
        this.root = root;
        this.iconView = root.findViewById(R.id.user_amount_icon);
        this.amountText = root.findViewById(R.id.user_amount_text);
        this.unitText = root.findViewById(R.id.user_amount_unit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewMemAmountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.user_view_mem_amount, parent, true);
        return new ViewMemAmountBinding(parent);
    }
}
