/*
 * Connects the dk layout's view tree to typed fields and exposes the root ConstraintLayout a
 * second time as container. inflate creates the tree unattached, optionally adds it to parent, and
 * passes the root to bind. bind resolves each required child by ID in a fixed order and stops at
 * the first one that is absent, throwing with that ID's resource name; otherwise it returns a
 * binding with every field set.
 */
package com.lorleno.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.widget.MatchOutcomeChart;

import res.IdRes2;
import res.LayoutRes;

/**
 * Binding for the LayoutRes.dk layout. rootView and container refer to the same ConstraintLayout
 * instance.
 */
public final class DkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAway;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final MatchOutcomeChart mocAway;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final MatchOutcomeChart mocHome;

  @NonNull
  public final TextView tvHomeScore;

  private DkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAway,
      @NonNull ImageView ivHome, @NonNull MatchOutcomeChart mocAway,
      @NonNull TextView tvAwayScore, @NonNull MatchOutcomeChart mocHome,
      @NonNull TextView tvHomeScore) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.container = container;
    this.ivAway = ivAway;
    this.ivHome = ivHome;
    this.mocAway = mocAway;
    this.tvAwayScore = tvAwayScore;
    this.mocHome = mocHome;
    this.tvHomeScore = tvHomeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated without attaching, so root is the layout's own root, which bind needs;
    // attaching is done separately through addView.
    View root = inflater.inflate(LayoutRes.dk, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it identifies the absent view for the message.
    int id;
    // A null result breaks out of this block to the throw, so only a tree with all required
    // children reaches the return.
    missingId: {
      id = IdRes2.f6;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root was already cast before this lookup, so a root of another type throws
      // ClassCastException before fa is checked, whereas an absent f6 still yields the
      // NullPointerException.
      id = IdRes2.fa;
      ImageView ivAway = ViewBindings.findChildViewById(rootView, id);
      if (ivAway == null) {
        break missingId;
      }

      id = IdRes2.fl;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = IdRes2.fo;
      MatchOutcomeChart mocAway = ViewBindings.findChildViewById(rootView, id);
      if (mocAway == null) {
        break missingId;
      }

      id = IdRes2.fp;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = IdRes2.fr;
      MatchOutcomeChart mocHome = ViewBindings.findChildViewById(rootView, id);
      if (mocHome == null) {
        break missingId;
      }

      id = IdRes2.fs;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      return new DkBinding(container, tvLabel, container, ivAway, ivHome, mocAway,
          tvAwayScore, mocHome, tvHomeScore);
    }
    // The numeric ID is mapped to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
