/*
 * Implements ViewBinding with a single LinearLayout root field that getRoot returns; no child
 * views or factory methods are declared here.
 */
package com.lorleno.sports.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RsiBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
