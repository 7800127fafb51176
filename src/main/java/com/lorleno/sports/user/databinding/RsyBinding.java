package com.lorleno.sports.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its root LinearLayout and no child views.
 */
public final class RsyBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
