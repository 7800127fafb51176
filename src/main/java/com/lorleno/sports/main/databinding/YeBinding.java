/*
 * Holds typed references to the twenty-five child views of the layout LayoutIds.ye and to its
 * ScrollView root, so callers use fields instead of repeated view lookups. Callers get an instance
 * through either inflate overload, which inflates the layout and hands its root to bind, or by
 * calling bind on a view that is already inflated. bind looks up each child by its IdRes2 constant
 * in a fixed order and calls the private constructor only after all of them are found, so every
 * field of a returned binding is non-null.
 */
package com.lorleno.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.main.widget.BtTypeSelector;
import com.lorleno.sports.widget.PowerTextView;

import uc.IdRes2;
import uc.LayoutIds;

public final class YeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ScrollView because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PowerTextView primaryPowerText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final BtTypeSelector firstSelector;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final BtTypeSelector secondSelector;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PowerTextView accentPowerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final PowerTextView footerPowerText;

  @NonNull
  public final PowerTextView actionPowerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final PowerTextView totalPowerText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText inputField;

  /**
   * Private, so the only caller is bind, and only after all twenty-five lookups have succeeded;
   * each argument is stored unchanged.
   */
  private YeBinding(@NonNull ScrollView rootView, @NonNull PowerTextView primaryPowerText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull ImageView logoImage, @NonNull TextView captionText,
      @NonNull BtTypeSelector firstSelector, @NonNull TextView hintText,
      @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull BtTypeSelector secondSelector, @NonNull View dividerView,
      @NonNull PowerTextView accentPowerText, @NonNull TextView noteText,
      @NonNull TextView summaryText, @NonNull PowerTextView footerPowerText,
      @NonNull PowerTextView actionPowerText, @NonNull LinearLayout contentLayout,
      @NonNull TextView amountText, @NonNull PowerTextView totalPowerText,
      @NonNull View separatorView, @NonNull TextView detailText, @NonNull TextView extraText,
      @NonNull TextView remarkText, @NonNull TextView statusText, @NonNull EditText inputField) {
    this.rootView = rootView;
    this.primaryPowerText = primaryPowerText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.logoImage = logoImage;
    this.captionText = captionText;
    this.firstSelector = firstSelector;
    this.hintText = hintText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.secondSelector = secondSelector;
    this.dividerView = dividerView;
    this.accentPowerText = accentPowerText;
    this.noteText = noteText;
    this.summaryText = summaryText;
    this.footerPowerText = footerPowerText;
    this.actionPowerText = actionPowerText;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.totalPowerText = totalPowerText;
    this.separatorView = separatorView;
    this.detailText = detailText;
    this.extraText = extraText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.inputField = inputField;
  }

  /**
   * Returns the root given to bind. When inflate ran with attachToParent false, this view has no
   * parent yet, and the caller must add it somewhere.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a container
   * and is not attached to anything.
   */
  @NonNull
  public static YeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even with a parent, because LayoutInflater would
    // otherwise return the parent instead of the layout's own root, and bind needs that root to
    // cast. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.ye, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. id always holds
    // the constant of the view just looked up, so the code after the block knows which one failed.
    // Example: if the ImageView for IdRes2.rd5 is absent, id is IdRes2.rd5 at the break, the
    // message names that resource, and the views after it are never checked.
    missingId: {
      id = IdRes2.c2;
      // The result is cast to the declared local type through the generic return type, so a view
      // of another class under this id fails with ClassCastException rather than the missing-view
      // error.
      PowerTextView primaryPowerText = ViewBindings.findChildViewById(rootView, id);
      if (primaryPowerText == null) {
        break missingId;
      }

      id = IdRes2.fs;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = IdRes2.rd3;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = IdRes2.rd5;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = IdRes2.rd7;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = IdRes2.rdd;
      BtTypeSelector firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = IdRes2.rdg;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdRes2.rdh;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdRes2.rdj;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IdRes2.rdk;
      BtTypeSelector secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = IdRes2.rdn;
      // Declared as plain View, so any view class found under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes2.rdp;
      PowerTextView accentPowerText = ViewBindings.findChildViewById(rootView, id);
      if (accentPowerText == null) {
        break missingId;
      }

      id = IdRes2.rdq;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IdRes2.rds;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = IdRes2.rdu;
      PowerTextView footerPowerText = ViewBindings.findChildViewById(rootView, id);
      if (footerPowerText == null) {
        break missingId;
      }

      id = IdRes2.rdv;
      PowerTextView actionPowerText = ViewBindings.findChildViewById(rootView, id);
      if (actionPowerText == null) {
        break missingId;
      }

      id = IdRes2.rdy;
      // The child under this id must be a LinearLayout or the assignment's cast fails.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes2.rdz;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = IdRes2.rk2;
      PowerTextView totalPowerText = ViewBindings.findChildViewById(rootView, id);
      if (totalPowerText == null) {
        break missingId;
      }

      id = IdRes2.rqt;
      // Like dividerView, typed as plain View, so only the presence of the id is checked.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = IdRes2.rzc;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes2.rzn;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = IdRes2.rzq;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = IdRes2.rzu;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdRes2.rzv;
      // Looked up last, so this is reached only after the twenty-four earlier lookups have all
      // returned non-null.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new YeBinding((ScrollView) rootView, primaryPowerText, secondaryText, tertiaryText,
          logoImage, captionText, firstSelector, hintText, valueText, labelText, secondSelector,
          dividerView, accentPowerText, noteText, summaryText, footerPowerText, actionPowerText,
          contentLayout, amountText, totalPowerText, separatorView, detailText, extraText,
          remarkText, statusText, inputField);
    }
    // Converts the numeric id of the first missing view into its full resource name through the
    // root view's Resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller can ever hold a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
