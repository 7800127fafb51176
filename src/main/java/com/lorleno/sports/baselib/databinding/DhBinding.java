/*
 * Wraps a layout with a LinearLayout root holding an image view and a text view. inflate builds
 * the view tree and passes it to bind, which finds both children by ID and stores them with the
 * root. When a child is absent, bind throws rather than returning a partial binding.
 */
package com.lorleno.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import w8.IdRes;
import w8.LayoutRes;

public final class DhBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private DhBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the root can be added explicitly below; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(LayoutRes.item_room_player_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID being looked up when the block is left, so the exception names the first
        // child not found, checking image before quantity.
        missingId: {
            id = IdRes.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = IdRes.quantity;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            return new DhBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
