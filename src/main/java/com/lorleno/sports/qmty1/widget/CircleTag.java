/*
 * A compound view that shows a circle's name next to its icon. Every constructor chains into the
 * three-argument one, so the layout is inflated and both child views are looked up only once.
 * setData writes the label text directly and passes the icon URL to ImageLoader.
 */
package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.prefs.ImageLoader;

import resources.IdRes2;
import resources.LayoutRes2;

public class CircleTag extends LinearLayout {
  
  private ImageView icon;
  private TextView label;
  
  public CircleTag(Context context) {
    this(context, null);
  }
  
  public CircleTag(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public CircleTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }
  
  private void initViews() {
    // Using this view as the root attaches the layout's children to it, so the findViewById calls
    // below can locate them.
    LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_circle_tag, this);
    icon = (ImageView) findViewById(IdRes2.circle_tag_icon);
    label = (TextView) findViewById(IdRes2.circle_tag_name);
  }
  
  public void setData(String tagText, String tagImg) {
    label.setText(tagText);
    ImageLoader.loadIcon(getContext(), tagImg, icon);
  }
}
