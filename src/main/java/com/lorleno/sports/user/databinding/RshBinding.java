/*
 * Binds LayoutRes2.rsh, whose LinearLayout root contains four TextViews, a RecyclerView, a
 * SmartRefreshLayout, a PlaceholderView and a CommonTitleBar. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id in turn and builds the binding only when
 * all eight are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class RshBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot; it is the same view that bind received.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Only the reference is held; nothing in this binding sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text4;

    /**
     * Found under IdRes2.mm; the search goes through descendants of the root, so it need not be a
     * direct child.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final PlaceholderView placeholderView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Private and reached only from bind, once every lookup has returned a view.
     */
    private RshBinding(@NonNull LinearLayout root, @NonNull TextView text1,
                       @NonNull TextView text2, @NonNull TextView text3,
                       @NonNull RecyclerView recyclerView, @NonNull TextView text4,
                       @NonNull SmartRefreshLayout refreshLayout,
                       @NonNull PlaceholderView placeholderView,
                       @NonNull CommonTitleBar titleBar) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.recyclerView = recyclerView;
        this.text4 = text4;
        this.refreshLayout = refreshLayout;
        this.placeholderView = placeholderView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RshBinding bind(@NonNull View view) {
        // Kept outside the labelled block so bind can still read the failing id after breaking
        // out.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            // Each lookup is cast to the declared type by the generic findChildViewById. A view of
            // the wrong class under an id throws ClassCastException rather than taking the
            // missing-view path.
            id = IdRes2.a;
            TextView text1 = ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = IdRes2.bmb;
            TextView text2 = ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = IdRes2.bmc;
            TextView text3 = ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missingId;
            }

            id = IdRes2.bmi;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes2.ex;
            TextView text4 = ViewBindings.findChildViewById(view, id);
            if (text4 == null) {
                break missingId;
            }

            id = IdRes2.mm;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = IdRes2.mu;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(view, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = IdRes2.mw;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eight lookups succeed.
            return new RshBinding((LinearLayout) view, text1, text2, text3, recyclerView, text4,
                    refreshLayout, placeholderView, titleBar);
        }
        // For example, if IdRes2.mu is absent, the block exits with id set to it and the message
        // ends with the resource name from getResourceName.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root itself, which bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(LayoutRes2.rsh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
