/*
 * Gives typed access to eight children of the LayoutIds.tu layout: a PlaceholderView, a
 * SmartRefreshLayout, a RecyclerView, two SelectorView instances, a Selector and two plain views.
 * inflate builds the tree and bind looks each child up by id in a fixed order. A binding exists
 * only once all eight are found under a ConstraintLayout root; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.lorleno.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.common.widget.SelectorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes2;
import res.LayoutIds;

public final class TuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * firstSelector and secondSelector are SelectorView, a different type from selector's Selector;
   * the three come from the separate ids rzh, rzj and rzk.
   */
  @NonNull
  public final SelectorView firstSelector;

  @NonNull
  public final SelectorView secondSelector;

  @NonNull
  public final Selector selector;

  @NonNull
  public final View footerView;

  /**
   * The two View and two SelectorView parameters share types, so swapping them in bind's call
   * would compile without error; keep the argument order aligned with these parameters.
   */
  private TuBinding(@NonNull ConstraintLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull SelectorView firstSelector,
      @NonNull SelectorView secondSelector, @NonNull Selector selector,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.selector = selector;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent, when
    // given, only supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.tu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the report. With mf, mm and rz3 found but rzg missing, the break leaves id
    // equal to IdRes2.rzg, and rzh through y3 are never searched.
    missingId: {
      id = IdRes2.mf;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = IdRes2.mm;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes2.rz3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.rzg;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.rzh;
      SelectorView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = IdRes2.rzj;
      SelectorView secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = IdRes2.rzk;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = IdRes2.y3;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new TuBinding((ConstraintLayout) rootView, placeholder, refreshLayout, divider,
          recyclerView, firstSelector, secondSelector, selector, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
