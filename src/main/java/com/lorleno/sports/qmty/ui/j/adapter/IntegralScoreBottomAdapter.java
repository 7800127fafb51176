/*
 * Binds a legend of promotion zones: each row paints the English-name view with the promotion's
 * color and shows its English and Chinese names.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.Promotion;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class IntegralScoreBottomAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

  public IntegralScoreBottomAdapter(@Nullable List<Promotion> data) {
    super(LayoutRes.item_integral_promotion, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Promotion item, int position) {
    View colorView = helper.getView(IdRes2.tv_promotion_en_name);
    // A null or malformed color is ignored, so a recycled row keeps the color of the item it
    // showed before.
    try {
      String promotionColour = item.getPromotionColour();
      colorView.setBackgroundColor(Color.parseColor(promotionColour));
    } catch (Exception e) {
      //ignore
    }
    // A null or empty English name is shown as an empty string.
    helper.setText(IdRes2.tv_promotion_en_name,
        !TextUtils.isEmpty(item.getPromotionEnName()) ? item.getPromotionEnName() : "");
    helper.setText(IdRes2.tv_promotion_cn_name, item.getPromotionCnName());
  }

}
