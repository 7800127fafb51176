/*
 * Binds a standings list whose items pick one of three layouts by item type: 1 shows a group
 * title, 2 a ranked team row, and any other type a team row with a rank flag and a row tint. Both
 * row kinds share setItemData for the name, stats, long-name marker and logo. Type 3 binding runs
 * inside a try, so a bad color string only logs and leaves the row partly bound.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.IntegralUseData;

import java.util.List;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 积分排名列表适配器
 */
public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> {


  public IntegralAdapter(List<IntegralUseData.IntegralBean> datas) {
    super(datas);
    addItemType(1, LayoutRes.item_integral_group);
    addItemType(2, LayoutRes.item_integral_rank);
    addItemType(3, LayoutRes.item_integral_rank_flag);
  }

  @Override
  protected void convert(BaseViewHolder helper, IntegralUseData.IntegralBean item, int pos) {

    if (item.getItemType() == 1) {//组名
      helper.setText(IdRes2.tv_group_title, item.getTitle());
    } else if (item.getItemType() == 2) {
      helper.setText(IdRes2.tv_rank, item.getRank());
      setItemData(helper, item);
    } else {
      try {
        View rankView = helper.getView(IdRes2.view_rank_flag);
        // Only positions 0 to 5 show the flag; for example pos 4 is visible and pos 6 is hidden.
        rankView.setVisibility(pos > 5 ? View.INVISIBLE : View.VISIBLE);
        // The view's original background is saved in its tag the first time, so a recycled view
        // can get it back after it has been tinted.
        if (rankView.getTag() == null && rankView.getBackground() != null) {
          rankView.setTag(rankView.getBackground().getConstantState());
        }

        // Positions 3 to 5 are painted blue and all others restore the saved drawable; without the
        // restore a recycled view would keep the blue from an earlier row.
        if (pos < 6 && pos >= 3) {
          rankView.setBackgroundColor(Color.parseColor("#679dff"));
        } else if (rankView.getTag() instanceof Drawable.ConstantState) {
          rankView.setBackground(((Drawable.ConstantState) rankView.getTag()).newDrawable());
        }

        TextView rankTextView = helper.getView(IdRes2.tv_rank);
        // A non-empty bgColor must parse as a color string such as "#rrggbb"; an empty one falls
        // back to white.
        if (!TextUtils.isEmpty(item.getBgColor())) {
          helper.getView(IdRes2.layout_row).setBackgroundColor(Color.parseColor(item.getBgColor()));
        } else {
          helper.getView(IdRes2.layout_row).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        rankTextView.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_959db0));

        helper.setText(IdRes2.tv_rank, item.getRank());
        setItemData(helper, item);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  private void setItemData(BaseViewHolder helper, IntegralUseData.IntegralBean item) {
    if (helper.getView(IdRes2.team_mark) != null) {
      // The marker appears only for team names longer than 7 characters, and its drawable depends
      // on whether bgColor is set.
      helper.setVisible(IdRes2.team_mark, item.getTeamName().length() > 7);
      if (item.getTeamName().length() > 7)
        helper.setBackgroundRes(IdRes2.team_mark, TextUtils.isEmpty(item.getBgColor()) ? DrawableRes.bg_team_mark : DrawableRes.bg_team_mark_colored);
    }
    helper.setText(IdRes2.tv_team_name, item.getTeamName()).setText(IdRes2.tv_match_count, item.getMath())
        .setText(IdRes2.tv_win_type, item.getWinType()).setText(IdRes2.tv_record, item.getLose())
        .setText(IdRes2.tv_goal_difference, item.getWinNum()).setText(IdRes2.tv_points, item.getIntegral());
    ImageView icon = helper.getView(IdRes2.iv_team_logo);
    // With a null logo nothing is loaded and the view shows the default logo.
    if (item.getTeamLogo() != null)
      Glide.with(mContext).load(item.getTeamLogo()).placeholder(DrawableRes.ic_team_logo_default).into(icon);
    else {
      // Clearing cancels any Glide load still pending on this recycled view, so a previous team's
      // logo cannot land after the default is set.
      Glide.with(mContext).clear(icon);
      icon.setImageResource(DrawableRes.ic_team_logo_default);
    }
  }

}
