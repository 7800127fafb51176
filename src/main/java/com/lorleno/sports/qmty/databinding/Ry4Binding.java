/*
 * Binds the LayoutRes.ry4 layout, whose root is a SmartRefreshLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind finds nine required views under that root by
 * IdRes constant, in a fixed order, and then calls the private constructor. The root appears
 * twice, through getRoot and as refreshLayout. If a lookup fails, bind throws a
 * NullPointerException naming that id, and no binding is made.
 */
package com.lorleno.sports.qmty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res.IdRes;
import res.LayoutRes;

public final class Ry4Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object that getRoot returns, so the refresh layout can be reached through either one.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Private and called only by bind, which passes the root both as rootView and as refreshLayout.
   */
  private Ry4Binding(@NonNull SmartRefreshLayout rootView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView labelSeven,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.labelSeven = labelSeven;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout parameters for the
   * root.
   */
  @NonNull
  public static Ry4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ry4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.ry4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ry4Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error path below, with id left at the constant that
    // failed.
    missingId: {
      id = IdRes.b3h;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.b3k;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.b3u;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = IdRes.bg9;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = IdRes.bgf;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = IdRes.bgi;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = IdRes.bpd;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Set by casting the root instead of by a lookup, and placed between recyclerView and
      // labelSeven. A root of another type throws ClassCastException here, before IdRes.ms7 and
      // IdRes.mu are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = IdRes.ms7;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = IdRes.mu;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for refreshLayout has passed.
      return new Ry4Binding((SmartRefreshLayout) rootView, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, recyclerView, refreshLayout, labelSeven, placeholder);
    }
    // Builds the message from the id left by the last lookup; for example, a missing RecyclerView
    // gives the resource name of IdRes.bpd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
