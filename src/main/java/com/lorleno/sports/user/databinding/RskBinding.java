/*
 * Binds LayoutRes2.rsk, a FrameLayout-rooted layout with a FragmentContainerView, two
 * RecyclerViews, an ImageFilterView, two TextViews, a RelativeLayout and an ImageView. bind checks
 * the eight children in a fixed order and constructs the binding only when each is found. inflate
 * builds the tree from the layout and forwards its root to bind. Unlike the LinearLayout bindings
 * here, the root cast is to FrameLayout.
 */
package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class RskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Holds the container view only; nothing in this binding adds or looks up fragments inside it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    /**
     * Typed as the ConstraintLayout utility ImageFilterView, so the layout must use that class, or
     * a subclass, at IdRes2.bm1 for bind to succeed.
     */
    @NonNull
    public final ImageFilterView filterImage;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView imageView;

    private RskBinding(@NonNull FrameLayout root,
                       @NonNull FragmentContainerView fragmentContainer,
                       @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
                       @NonNull ImageFilterView filterImage, @NonNull TextView text1,
                       @NonNull TextView text2, @NonNull RelativeLayout headerLayout,
                       @NonNull ImageView imageView) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.filterImage = filterImage;
        this.text1 = text1;
        this.text2 = text2;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RskBinding bind(@NonNull View view) {
        // Declared before the labelled block so its value at the break survives to the error path
        // after it.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            // Order matters only for reporting: if both b8u and nb are absent, the exception names
            // b8u because the search stops at the first null.
            id = IdRes2.b8n;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = IdRes2.b8u;
            // The two RecyclerViews are told apart only by id, b8u for recyclerView1 and b8v for
            // recyclerView2; swapping the ids swaps which field gets which list.
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(view, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = IdRes2.b8v;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = IdRes2.bm1;
            ImageFilterView filterImage = ViewBindings.findChildViewById(view, id);
            if (filterImage == null) {
                break missingId;
            }

            id = IdRes2.bm2;
            TextView text1 = ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = IdRes2.bm9;
            TextView text2 = ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = IdRes2.mnj;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = IdRes2.nb;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // The FrameLayout cast happens after all lookups, so a root of the wrong type throws
            // ClassCastException rather than the missing-view exception.
            return new RskBinding((FrameLayout) view,
                    fragmentContainer, recyclerView1, recyclerView2, filterImage,
                    text1, text2, headerLayout, imageView);
        }
        // getResourceName maps the int id back to its package:type/entry name so the message is
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Passing false makes inflate return the layout root, not the parent, so bind searches the
        // right tree.
        View root = inflater.inflate(LayoutRes2.rsk, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so on a missing child the root is already in the
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }
}
