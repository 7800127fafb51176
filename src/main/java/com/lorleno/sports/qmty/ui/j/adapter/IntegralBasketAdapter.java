/*
 * Binds a basketball standings list with three layouts by item type: 1 a group title, 2 a header
 * row whose labels come from the item's own fields, and any other type a team row. The team row
 * sets a rank color strip, a skin background, the stats, a logo and a click that opens the team
 * page. Exceptions from team row binding are caught and logged in convert, leaving the row partly
 * bound.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.IntegralBasketballUseData;

import router.ArouterHelper;

import app.core.prefs.ImageLoader;

import java.util.List;

import format.RateFormatter;

import skin.ResourceUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 篮球积分排名列表适配器
 */
public class IntegralBasketAdapter
        extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {
  /**
   * Passed in by the caller and used only for ImageLoader; the other resource lookups use the base
   * adapter's mContext.
   */
  private Context context;

  public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> datas, Context context) {
    super(datas);
    this.context = context;
    addItemType(1, LayoutRes.item_integral_group);//组名
    addItemType(2, LayoutRes.item_integral_basket_header);
    addItemType(3, LayoutRes.item_integral_basket);
  }

  @Override
  protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int pos) {
    if (item.getItemType() == 1) {//组名
      helper.setText(IdRes2.tv_group_title, item.getTitle());
    } else if (item.getItemType() == 2) {
      setHeaderData(helper, item);
    } else {
      try {
        setItemData(helper, item);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  private void setHeaderData(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
    helper.setText(IdRes2.tv_rank, item.getRank()).setText(IdRes2.tv_match_count, item.getMath());
    helper.setText(IdRes2.tv_team_name, item.getTeamName()).setText(IdRes2.tv_record, item.getWRateString())
        .setText(IdRes2.tv_games_behind, item.getGameBehind())
        .setText(IdRes2.tv_recent_ten, item.getRecentTen())
        .setText(IdRes2.tv_basket_win_type, item.getWinType());
  }

  private void setItemData(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
    TextView rankTextView = helper.getView(IdRes2.tv_rank);
    // The strip shows only when rankColor is set and tabType is 1; a malformed color is logged but
    // the strip stays visible with its previous background.
    if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {
      helper.setVisible(IdRes2.view_rank_color, true);
      try {
        helper.getView(IdRes2.view_rank_color).setBackgroundColor(Color.parseColor(item.getRankColor()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      helper.setVisible(IdRes2.view_rank_color, false);
    }

    // Only whether bgColor is empty matters here: any value selects the highlighted skin color,
    // and the value itself is not used.
    if (!TextUtils.isEmpty(item.getBgColor())) {
      helper.getView(IdRes2.layout_basket_row)
          .setBackgroundColor(ResourceUtils.getColor(mContext, ColorRes.skin_f6f7f9_14ffffff));
    } else {
      helper.getView(IdRes2.layout_basket_row)
          .setBackgroundColor(ResourceUtils.getColor(mContext, ColorRes.skin_ffffff_05ffffff));
    }
    rankTextView.setText(item.getRank());
    // The recent-ten text is grayed to #cbcbcb when gameBehind is "-" and is #666666 otherwise, so
    // its color follows gameBehind rather than its own content.
    helper
        .setTextColor(IdRes2.tv_recent_ten,
            Color.parseColor(item.getGameBehind().equals("-") ? "#cbcbcb" : "#666666"));

    if (helper.getView(IdRes2.team_mark) != null) {
      // The team logo is loaded into the team_mark view; layouts without that view skip it.
      ImageLoader.load(context, item.getTeamLogo(), (ImageView) helper.getView(IdRes2.team_mark));
    }
    // The record column shows wRate through RateFormatter, whereas the header row shows the item's
    // wRate string as is.
    helper.setText(IdRes2.tv_record, RateFormatter.format(item.getWRate()));

    helper.setTextColor(IdRes2.tv_team_name,
        ResourceUtils.getColor(mContext, ColorRes.color_2c2a29_e6ffffff));
    helper.setText(IdRes2.tv_team_name, item.getTeamName()).setText(IdRes2.tv_match_count, item.getMath())
        .setText(IdRes2.tv_games_behind, item.getGameBehind())
        .setText(IdRes2.tv_recent_ten, item.getRecentTen())
        .setText(IdRes2.tv_basket_win_type, item.getWinType());

    // Opens the team page with sportId 2. teamId is parsed on each click, and a non-numeric id
    // is logged and the click does nothing.
    helper.getView(IdRes2.tv_team_name).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转到球队
        int teamId;
        try {
          teamId = Integer.parseInt(item.getTeamId());
        } catch (NumberFormatException e) {
          e.printStackTrace();
          return;
        }
        // The listener is set again on every bind, so a recycled row always opens the team of the
        // item it currently shows.
        ArouterHelper.get().build("/SCORE/MatchLibDetailTeamActivity")
            .withSerializable("sportId", 2)
            .withSerializable("teamId", teamId)
            .navigation(mContext);
      }
    });


  }
}
