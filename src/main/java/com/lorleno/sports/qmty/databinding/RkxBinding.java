/*
 * Binds the LayoutRes.rkx layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree, and bind looks up six required child views by IdRes constant. The root is exposed
 * twice, through getRoot and as content. The private constructor runs only after every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.lorleno.sports.qmty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;

import res.IdRes;
import res.LayoutRes;

public final class RkxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  /**
   * Same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * Private and called only by bind, which passes the root both as rootView and as content.
   */
  private RkxBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SlidingTabLayout slidingTabs, @NonNull LinearLayout content,
      @NonNull ViewPager viewPager, @NonNull TextView titleText, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.slidingTabs = slidingTabs;
    this.content = content;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout parameters for the
   * root; use the three-argument form when a parent is known.
   */
  @NonNull
  public static RkxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RkxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.rkx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RkxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path below, with id still holding the constant that
    // failed.
    missingId: {
      id = IdRes.bd5;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = IdRes.bdd;
      SlidingTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup, so id is not updated. A root that is not a
      // LinearLayout throws ClassCastException here, before IdRes.bdy is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = IdRes.bdy;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = IdRes.h1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.hu;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes.rba;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for content has passed.
      return new RkxBinding((LinearLayout) rootView, placeholder, slidingTabs, content, viewPager,
          titleText, imageLeft, imageRight);
    }
    // Reports the full resource name of the first missing id in lookup order: if both h1 and rba
    // are absent, the message names h1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
