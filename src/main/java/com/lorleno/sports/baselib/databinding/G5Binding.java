/*
 * Exposes a LinearLayout held in its private rootView field as the root view required by
 * ViewBinding.
 */
package com.lorleno.sports.baselib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class G5Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
