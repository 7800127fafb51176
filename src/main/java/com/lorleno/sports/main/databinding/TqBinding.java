/*
 * Gives typed access to the Selector and UnScrollViewPager inside the LayoutIds.tq layout, whose
 * root must be a LinearLayout. inflate builds the tree and bind resolves the two children by id.
 * bind returns a binding only when both exist and otherwise throws a NullPointerException that
 * names the missing id.
 */
package com.lorleno.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.UnScrollViewPager;
import com.lorleno.sports.common.widget.Selector;

import res.IdRes2;
import res.LayoutIds;

public final class TqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Selector selector;

  @NonNull
  public final UnScrollViewPager pager;

  private TqBinding(@NonNull LinearLayout rootLayout, @NonNull Selector selector,
      @NonNull UnScrollViewPager pager) {
    this.rootLayout = rootLayout;
    this.selector = selector;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tq, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If rze is absent, the break leaves id at IdRes2.rze and rzm is never searched, so a root
    // holding only the pager still fails on the selector.
    missingId: {
      id = IdRes2.rze;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = IdRes2.rzm;
      UnScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TqBinding((LinearLayout) rootView, selector, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
