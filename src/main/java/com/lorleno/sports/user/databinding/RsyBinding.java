/*
 * Wraps a LinearLayout inflated from R.layout.rsy and binds no child views.
 */
package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorleno.sports.R;

public final class RsyBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    private RsyBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static RsyBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root gets no container layout params, and the cast fails if
        // the layout root is not a LinearLayout.
        return new RsyBinding((LinearLayout) inflater.inflate(R.layout.rsy, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
