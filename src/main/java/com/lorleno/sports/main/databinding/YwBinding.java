/*
 * Binds the layout LayoutIds.yw, a ConstraintLayout root holding one PowerTextView and two
 * TextViews, to typed fields. Either inflate overload inflates the layout and hands the root to
 * bind, or bind is called on a view already inflated. bind looks up the three children in a fixed
 * order and calls the private constructor only when all are found. Otherwise it stops at the first
 * missing one and throws an exception naming its resource.
 */
package com.lorleno.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.widget.PowerTextView;

import uc.IdRes2;
import uc.LayoutIds;

public final class YwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerTextView primaryPowerText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private YwBinding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView primaryPowerText,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.primaryPowerText = primaryPowerText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the returned view the
    // layout's root, which bind casts, and attachment happens separately.
    View root = inflater.inflate(LayoutIds.yw, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YwBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block leaves id at the failing lookup's constant. For example, if
    // IdRes2.rk9 is absent, the message names rk9 and IdRes2.rki is never looked up.
    missingId: {
      id = IdRes2.rk1;
      PowerTextView primaryPowerText = ViewBindings.findChildViewById(rootView, id);
      if (primaryPowerText == null) {
        break missingId;
      }

      id = IdRes2.rk9;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes2.rki;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new YwBinding((ConstraintLayout) rootView, primaryPowerText, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
