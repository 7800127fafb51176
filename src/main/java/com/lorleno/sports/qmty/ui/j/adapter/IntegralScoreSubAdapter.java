/*
 * Binds one group's team rows inside IntegralScoreAdapter's nested list. Each row gets an
 * alternating background, a click that opens the team page with sportId 1, an optional rank flag
 * colored from the matching promotion, the logo and the stat columns. The promotion list and
 * floatTabType come from the constructor and stay fixed for the life of this adapter.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.Promotion;
import com.lorleno.sports.baselib.api.data.ScoreDataBean;

import router.ArouterHelper;

import java.util.List;

import skin.ResourceUtils;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 积分榜数据--子分类适配器
 */
class IntegralScoreSubAdapter extends BaseQuickAdapter<ScoreDataBean, BaseViewHolder> {

  /**
   * The rank flag can be shown only when this is 1.
   */
  private int floatTabType;
  private List<Promotion> promotions;


  public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> data, List<Promotion> promotions,
                                 int floatTabType) {
    super(LayoutRes.item_integral_score_row, data);
    this.promotions = promotions;
    this.floatTabType = floatTabType;
  }

  @Override
  protected void convert(BaseViewHolder helper, ScoreDataBean item, int position) {

    if (item != null) {
      RelativeLayout rl = helper.getView(IdRes2.layout_row);
      // Even positions use the first skin color and odd ones the second, giving striped rows that
      // start at position 0.
      rl.setBackgroundColor(ResourceUtils
          .getColor(mContext, position % 2 == 0 ? ColorRes.skin_ffffff_0affffff :
              ColorRes.skin_fcfbfa_14ffffff));
      rl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ArouterHelper.get().build("/SCORE/MatchLibDetailTeamActivity")
              .withSerializable("sportId", 1)
              .withSerializable("teamId", item.teamId)
              .navigation(mContext);
        }
      });

      View rankFlagView = helper.itemView.findViewById(IdRes2.view_rank_flag);
      String color = getRankFlagColor(item.getPromotionId());
      // Example: promotions holding id 3 with "#ff0000" and a row with promotionId 3 show a red
      // flag when floatTabType is 1 and no flag otherwise; a color that fails to parse hides the
      // flag.
      if (color != null && !color.isEmpty() && floatTabType == 1) {
        try {
          helper.setVisible(IdRes2.view_rank_flag, true);
          rankFlagView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
          helper.setVisible(IdRes2.view_rank_flag, false);
        }
      } else {
        helper.setVisible(IdRes2.view_rank_flag, false);
      }
      helper.setText(IdRes2.tv_rank, item.rank + "");
      ImageView teamIconView = helper.getView(IdRes2.iv_team_logo);
      if (item.teamLogo != null && !item.teamLogo.isEmpty()) {
        Glide.with(mContext).load(item.teamLogo).placeholder(DrawableRes.ic_team_logo_default).into(teamIconView);
      } else {
        teamIconView.setImageResource(DrawableRes.ic_team_logo_default);
      }
      helper.setText(IdRes2.tv_score_team_name, item.getTeamName());
      helper.setText(IdRes2.tv_total_count, item.getTotalNum() + "");
      // The record reads wins/draws/losses, such as 10/5/3, and the goals read scored:conceded,
      // such as 25:12.
      helper.setText(IdRes2.tv_record, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
      helper.setText(IdRes2.tv_goals, item.getGoals() + ":" + item.getLoseGoals());
      helper.setText(IdRes2.tv_goal_difference, item.getGoalDifferential() + "");
      helper.setText(IdRes2.tv_points, item.getScore() + "");
    }

  }

  /**
   * Scans promotions in order and returns the colour of the first matching id, or "" when none
   * matches; the result can still be null if that promotion has no colour.
   */
  public String getRankFlagColor(int promotionId) {
    String color = "";
    for (int i = 0; i < promotions.size(); i++) {
      if (promotions.get(i).getPromotionId() == promotionId) {
        color = promotions.get(i).getPromotionColour();
        break;
      }
    }

    return color;
  }
}
