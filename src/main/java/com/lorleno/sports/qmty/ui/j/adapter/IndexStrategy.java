/*
 * Abstract base for match index display: subclasses build the header titles, the opening and live
 * value rows, the default rows and two rate strings from a MatchIndex, while the base supplies
 * list and color helpers. getColor reads resources through the context field, so a subclass must
 * set that field before calling it.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;

import com.lorleno.sports.baselib.utils.AppUtils;
import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import text.TitleTextItem;

import skin.ResourceUtils;

import res.ColorRes;
import res.DimenRes;

/**
 * 指数策略
 */
public abstract class IndexStrategy {

  protected Context context;

  public IndexStrategy() {
  }

  public abstract List<TitleTextItem> getHeadTitle();

  public abstract List<TitleTextItem> getJiPanValue(MatchIndex data);

  public abstract List<TitleTextItem> getChPValue(MatchIndex data);

  public static int dp_90 = (int) AppUtils.getDimension(DimenRes.dp_90);
  public static int dp_11 = (int) AppUtils.getDimension(DimenRes.dp_11);

  public static int dark_color = 0xFF333333;

  /**
   * Null or no items gives a new ArrayList; otherwise Arrays.asList wraps the array in a
   * fixed-size list, so callers must not add to or remove from it.
   */
  protected List<TitleTextItem> add(TitleTextItem... items) {
    if (items == null || items.length == 0) return new ArrayList<>();
    return Arrays.asList(items);
  }

  public abstract String calculateRate(MatchIndex data);

  public abstract String calculateRate0(MatchIndex data);

  protected int getColor(String v1, String v2) {
    try {
      if ("".equals(v1) || "-".equals(v1)) {
        v1 = "";
      }

      if ("".equals(v2) || "-".equals(v2)) {
        v2 = "";
      }
      // A blank or "-" value has become "", which Float.valueOf rejects, so the catch returns the
      // default color; e.g. v1 "1.8" and v2 "2.0" give color_ff6060, reversed they give
      // color_fff16a854, and equal values give the default.
      float a = Float.valueOf(v1);
      float b = Float.valueOf(v2);
      if (b > a) {
        return context.getResources().getColor(ColorRes.color_ff6060);
      } else if (b < a) {
        return context.getResources().getColor(ColorRes.color_fff16a854);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return getDefaultColor();
  }

  protected int getDefaultColor() {
    return ResourceUtils.getColor(AppUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff);
  }

  public abstract List<TitleTextItem> getJiPanDefaultValue(MatchIndex data);
}
