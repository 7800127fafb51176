/*
 * Wraps an inflated layout whose LinearLayout root holds a CommonTitleBar and a FrameLayout, and
 * exposes both as fields. inflate turns LayoutRes2.rs6 into views and passes the root to bind.
 * bind looks up each child by id and builds the binding only when both are found; otherwise it
 * throws with the missing id's resource name.
 */
package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.common.widget.CommonTitleBar;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class Rs6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;


    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final FrameLayout contentFrame;

    private Rs6Binding(@NonNull LinearLayout root, @NonNull CommonTitleBar titleBar, @NonNull FrameLayout contentFrame) {
        this.root = root;
        this.titleBar = titleBar;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static Rs6Binding bind(@NonNull View view) {
        // Holds the id being searched, so after a break it names the child that was not found.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            id = IdRes2.mw;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = IdRes2.rqv;
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Casting the passed view to LinearLayout throws ClassCastException if the layout's
            // root is another type.
            return new Rs6Binding((LinearLayout) view, titleBar, contentFrame);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static Rs6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Rs6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // done separately below.
        View root = inflater.inflate(LayoutRes2.rs6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
