/*
 * Gives typed fields for the views of LayoutRes2.rsg: a content LinearLayout, fourteen TextViews,
 * two MemAmountView widgets, a CommonTitleBar, a CommonEditText, an ImageView and a TextView under
 * IdRes2.confirm_button. inflate creates the views and hands the root to bind. bind looks children
 * up one id at a time in a fixed order and constructs the binding only once all are found. The
 * constructor is private, so bind is the one place instances come from, and every field is final
 * and set once.
 */
package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.member.weight.gally.MemAmountView;

import app.res.IdRes2;
import app.res.LayoutRes2;

/**
 * Binding for LayoutRes2.rsg with twenty-one required child views under a RelativeLayout root. If any
 * one is missing, bind throws instead of returning a partial binding.
 */
public final class RsgBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns this same instance with no
     * further lookup.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final MemAmountView amountView1;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final MemAmountView amountView2;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text14;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Bound from IdRes2.n; like the other fields it refers to the live view in the tree, so
     * changes made through it show on screen.
     */
    @NonNull
    public final CommonEditText searchInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView confirmButton;

    private RsgBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentLayout,
                       @NonNull TextView text1, @NonNull TextView text2,
                       @NonNull MemAmountView amountView1, @NonNull TextView text3,
                       @NonNull TextView text4, @NonNull TextView text5,
                       @NonNull TextView text6, @NonNull MemAmountView amountView2,
                       @NonNull TextView text7, @NonNull TextView text8,
                       @NonNull TextView text9, @NonNull TextView text10,
                       @NonNull TextView text11, @NonNull TextView text12,
                       @NonNull TextView text13, @NonNull TextView text14,
                       @NonNull CommonTitleBar titleBar, @NonNull CommonEditText searchInput,
                       @NonNull ImageView imageView, @NonNull TextView confirmButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.amountView1 = amountView1;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.amountView2 = amountView2;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.titleBar = titleBar;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RsgBinding bind(@NonNull View view) {
        // Declared outside the labelled block so its last value survives the break and can be read
        // after the block.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so a layout missing both
            // bm6 and x9 reports only bm6. Each search runs findViewById on the root's children,
            // so the root itself never matches.
            id = IdRes2.be9;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes2.bm0;
            TextView text1 = ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missingId;
            }

            id = IdRes2.bm4;
            TextView text2 = ViewBindings.findChildViewById(view, id);
            if (text2 == null) {
                break missingId;
            }

            id = IdRes2.bm6;
            // Custom view types are cast like framework ones by the generic findChildViewById; a
            // view of another class under this id throws ClassCastException here, not the
            // missing-view error.
            MemAmountView amountView1 = ViewBindings.findChildViewById(view, id);
            if (amountView1 == null) {
                break missingId;
            }

            id = IdRes2.bm8;
            TextView text3 = ViewBindings.findChildViewById(view, id);
            if (text3 == null) {
                break missingId;
            }

            id = IdRes2.bma;
            TextView text4 = ViewBindings.findChildViewById(view, id);
            if (text4 == null) {
                break missingId;
            }

            id = IdRes2.bme;
            TextView text5 = ViewBindings.findChildViewById(view, id);
            if (text5 == null) {
                break missingId;
            }

            id = IdRes2.bmf;
            TextView text6 = ViewBindings.findChildViewById(view, id);
            if (text6 == null) {
                break missingId;
            }

            id = IdRes2.bml;
            MemAmountView amountView2 = ViewBindings.findChildViewById(view, id);
            if (amountView2 == null) {
                break missingId;
            }

            id = IdRes2.bmm;
            TextView text7 = ViewBindings.findChildViewById(view, id);
            if (text7 == null) {
                break missingId;
            }

            id = IdRes2.bmo;
            TextView text8 = ViewBindings.findChildViewById(view, id);
            if (text8 == null) {
                break missingId;
            }

            id = IdRes2.bmr;
            TextView text9 = ViewBindings.findChildViewById(view, id);
            if (text9 == null) {
                break missingId;
            }

            id = IdRes2.bmt;
            TextView text10 = ViewBindings.findChildViewById(view, id);
            if (text10 == null) {
                break missingId;
            }

            id = IdRes2.bmw;
            TextView text11 = ViewBindings.findChildViewById(view, id);
            if (text11 == null) {
                break missingId;
            }

            id = IdRes2.fs;
            TextView text12 = ViewBindings.findChildViewById(view, id);
            if (text12 == null) {
                break missingId;
            }

            id = IdRes2.h1;
            TextView text13 = ViewBindings.findChildViewById(view, id);
            if (text13 == null) {
                break missingId;
            }

            id = IdRes2.i3;
            TextView text14 = ViewBindings.findChildViewById(view, id);
            if (text14 == null) {
                break missingId;
            }

            // IdRes2.mw is also bound as a CommonTitleBar by the Rs6, Rsp and Rsh bindings, so the
            // same id name is shared across these layouts.
            id = IdRes2.mw;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = IdRes2.n;
            CommonEditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break missingId;
            }

            id = IdRes2.x9;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdRes2.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast of view to RelativeLayout comes last, so a root of another type fails with
            // ClassCastException only after every child was found.
            return new RsgBinding((RelativeLayout) view, contentLayout, text1, text2, amountView1,
                    text3, text4, text5, text6, amountView2, text7, text8, text9, text10, text11,
                    text12, text13, text14, titleBar, searchInput, imageView, confirmButton);
        }
        // Runs only after a break. getResourceName gives a package:type/entry string, so a missing
        // IdRes2.bm6 yields a message ending in that id's entry name. If the id has no resource,
        // getResourceName throws Resources.NotFoundException instead of this NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(LayoutRes2.rsg, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already in the
        // parent.
        return bind(root);
    }
}
