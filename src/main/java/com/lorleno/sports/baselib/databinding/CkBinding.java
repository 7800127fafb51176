/*
 * Implements ViewBinding with only a LinearLayout root, which getRoot returns directly, and keeps
 * no child view fields.
 */
package com.lorleno.sports.baselib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CkBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
