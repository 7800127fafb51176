/*
 * Holds a LinearLayout as this binding's root view; getRoot hands back the stored rootView field
 * unchanged.
 */
package com.lorleno.sports.baselib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Layout19Binding implements ViewBinding {
  private @NonNull LinearLayout rootView;
  @Override
  public @NonNull LinearLayout getRoot() {
    return this.rootView;
  }
}
