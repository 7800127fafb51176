/*
 * Binds the left-hand category list of the match data screen, starting empty: type 1 group rows
 * bind nothing, and type 2 rows show their position and name and open the team page on click.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.MatchLibData;

import router.ArouterHelper;

import java.util.LinkedList;

import res.IdRes2;
import res.LayoutRes;

/**
 * 赛事数据-左侧分类适配器
 */
public class MatchDataLeftAdapter extends BaseMultiItemQuickAdapter<MatchLibData, BaseViewHolder> {

  public MatchDataLeftAdapter() {
    super(new LinkedList<>());
    //两种布局
    addItemType(1, LayoutRes.item_match_data_group);
    addItemType(2, LayoutRes.item_match_data_team);
  }

  @Override
  protected void convert(BaseViewHolder helper, MatchLibData item, int position) {

    if (item == null) return;
    LinearLayout ll = helper.getView(IdRes2.layout_item);
    if (item.getItemType() == 1) {

    } else if (item.getItemType() == 2) {

      // The shown number is the position passed in, so group rows are counted too: a team right
      // after one group row at 0 shows 1.
      helper.setText(IdRes2.tv_position, position + "");
      helper.setText(IdRes2.tv_name, item.getName());

      ll.setOnClickListener(v ->
          ArouterHelper.get().build("/SCORE/MatchLibDetailTeamActivity")
              .withInt("sportId", 1)
              .withString("teamId", item.getTeamId())
              .navigation(mContext));
    }

  }

}
