/*
 * Gives typed access to the twenty-three child views of the LayoutIds.s2 layout: text and image
 * views, two AmountView instances, a PlaceholderView, an EditText and two PowerTextView instances.
 * Either inflate overload builds the tree and calls bind. bind resolves the children one id at a
 * time in declaration order and stops at the first miss with a NullPointerException naming that
 * id's resource. Only a fully resolved tree with a ConstraintLayout root yields an instance, so no
 * public field is ever null.
 */
package com.lorleno.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.main.widget.AmountView;
import com.lorleno.sports.widget.PowerTextView;

import res.IdRes2;
import res.LayoutIds;

public final class S2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two PowerTextView references; the other is endPowerText, the last child bind looks up.
   */
  @NonNull
  public final PowerTextView powerText;

  @NonNull
  public final TextView label;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Typed only as View, so callers get nothing beyond base View methods such as visibility;
   * separator below is the same.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView trailIcon;

  /**
   * One of two AmountView references, taken from IdRes2.rq8; secondAmountView comes from
   * IdRes2.rqx.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AmountView secondAmountView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView noteText;

  /**
   * The only EditText among the bound children, and so the only field here that exposes EditText
   * methods.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final PowerTextView endPowerText;

  /**
   * Many parameters share a type, so a swapped argument in bind would still compile; keep bind's
   * argument list in the same order as these parameters.
   */
  private S2Binding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView powerText,
      @NonNull TextView label, @NonNull PlaceholderView placeholder, @NonNull ImageView leadIcon,
      @NonNull TextView valueText, @NonNull View divider, @NonNull ImageView trailIcon,
      @NonNull AmountView amountView, @NonNull TextView detailText, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull ImageView badgeIcon,
      @NonNull TextView priceText, @NonNull TextView rateText, @NonNull View separator,
      @NonNull TextView statusText, @NonNull AmountView secondAmountView,
      @NonNull TextView footerText, @NonNull TextView remarkText, @NonNull TextView noteText,
      @NonNull EditText inputEdit, @NonNull PowerTextView endPowerText) {
    this.rootView = rootView;
    this.powerText = powerText;
    this.label = label;
    this.placeholder = placeholder;
    this.leadIcon = leadIcon;
    this.valueText = valueText;
    this.divider = divider;
    this.trailIcon = trailIcon;
    this.amountView = amountView;
    this.detailText = detailText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.badgeIcon = badgeIcon;
    this.priceText = priceText;
    this.rateText = rateText;
    this.separator = separator;
    this.statusText = statusText;
    this.secondAmountView = secondAmountView;
    this.footerText = footerText;
    this.remarkText = remarkText;
    this.noteText = noteText;
    this.inputEdit = inputEdit;
    this.endPowerText = endPowerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // parent only supplies LayoutParams here, and attaching happens below.
    View root = inflater.inflate(LayoutIds.s2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Labels and local variables live in separate namespaces in Java, so the missingId label and
    // the missingId string below do not clash.
    missingId: {
      // Lookup order decides which id is reported. With c2 and fs present but mf absent, the break
      // leaves id equal to IdRes2.mf, and none of the later twenty ids are searched.
      id = IdRes2.c2;
      PowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = IdRes2.fs;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdRes2.mf;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = IdRes2.rnh;
      ImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadIcon == null) {
        break missingId;
      }

      id = IdRes2.rq0;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdRes2.rq1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.rq2;
      ImageView trailIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailIcon == null) {
        break missingId;
      }

      id = IdRes2.rq8;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = IdRes2.rq9;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes2.rqb;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdRes2.rqc;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes2.rqe;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = IdRes2.rqf;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = IdRes2.rqi;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdRes2.rqm;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = IdRes2.rqt;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = IdRes2.rqw;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdRes2.rqx;
      AmountView secondAmountView = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountView == null) {
        break missingId;
      }

      id = IdRes2.rzn;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdRes2.rzq;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = IdRes2.rzu;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IdRes2.rzv;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = IdRes2.rzz;
      PowerTextView endPowerText = ViewBindings.findChildViewById(rootView, id);
      if (endPowerText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new S2Binding((ConstraintLayout) rootView, powerText, label, placeholder, leadIcon,
          valueText, divider, trailIcon, amountView, detailText, nameText, subtitleText, infoText,
          badgeIcon, priceText, rateText, separator, statusText, secondAmountView, footerText,
          remarkText, noteText, inputEdit, endPowerText);
    }
    // This line is reached only through a break, so id is the first missing one. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
