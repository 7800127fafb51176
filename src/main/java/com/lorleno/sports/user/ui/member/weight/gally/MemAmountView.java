/*
 * Custom ConstraintLayout that inflates its view binding into itself and exposes that binding for
 * callers to fill in. All three constructors chain into the three-argument one, which does the
 * inflation.
 */
package com.lorleno.sports.user.ui.member.weight.gally;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleno.sports.user.databinding.ViewMemAmountBinding;

public class MemAmountView extends ConstraintLayout {

    private ViewMemAmountBinding binding;

    public MemAmountView(@NonNull Context context) {
        this(context, null);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is inflated only when the context is an Activity, using that Activity's
        // layout inflater; with any other context binding stays null and getBinding returns null.
        if ( context instanceof Activity) {
            Activity activity = (Activity) context;
            // The true argument attaches the inflated layout directly to this view.
            binding = ViewMemAmountBinding.inflate(activity.getLayoutInflater(), this, true);
        }

    }
    public ViewMemAmountBinding getBinding() {
        return binding;
    }
}
