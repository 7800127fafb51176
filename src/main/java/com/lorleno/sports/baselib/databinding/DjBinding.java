/*
 * Connects the dj layout's view tree to typed fields, so callers need no findViewById calls of
 * their own. Callers either let inflate create the tree, which passes its root on to bind, or call
 * bind directly on a tree built elsewhere. bind fails fast: it returns a binding only when every
 * required child is present, and otherwise throws with the resource name of the first one that is
 * absent.
 */
package com.lorleno.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.common.widget.RateBarView;

import res.IdRes2;
import res.LayoutRes;

/**
 * Binding for the LayoutRes.dj layout. It holds the root ConstraintLayout and seven child views,
 * all resolved once in bind().
 */
public final class DjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAwayValue;

  @NonNull
  public final TextView tvHomeValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RateBarView vbAway;

  @NonNull
  public final RateBarView vbHome;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DjBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAwayValue,
      @NonNull TextView tvHomeValue, @NonNull TextView tvName, @NonNull RateBarView vbAway,
      @NonNull RateBarView vbHome, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAwayValue = tvAwayValue;
    this.tvHomeValue = tvHomeValue;
    this.tvName = tvName;
    this.vbAway = vbAway;
    this.vbHome = vbHome;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated layout itself. With true,
    // inflate would return the parent and bind would search the wrong tree, while parent still
    // supplies the layout params here.
    View root = inflater.inflate(LayoutRes.dj, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so a parent must be supplied whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this block, skips the return and reaches the throw below. Checks
    // run in field order, so with both fd and fz absent, fd is the one reported.
    missingId: {
      id = IdRes2.f3;
      TextView tvAwayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayValue == null) {
        break missingId;
      }

      id = IdRes2.fd;
      TextView tvHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeValue == null) {
        break missingId;
      }

      id = IdRes2.fg;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes2.fh;
      RateBarView vbAway = ViewBindings.findChildViewById(rootView, id);
      if (vbAway == null) {
        break missingId;
      }

      id = IdRes2.fj;
      RateBarView vbHome = ViewBindings.findChildViewById(rootView, id);
      if (vbHome == null) {
        break missingId;
      }

      id = IdRes2.fk;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = IdRes2.fz;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new DjBinding((ConstraintLayout) rootView, tvAwayValue, tvHomeValue, tvName, vbAway,
          vbHome, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
