/*
 * Binds a football standings list where type 1 items show a group name and type 2 items host a
 * nested RecyclerView of team rows. Each type 2 bind gives the nested list a new
 * LinearLayoutManager and a new IntegralScoreSubAdapter built from the item's stat rows,
 * promotions and the current floatTabType.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.api.data.Promotion;
import com.lorleno.sports.baselib.api.data.ScoreData;
import com.lorleno.sports.baselib.api.data.ScoreDataBean;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

/**
 * 积分榜适配器
 */
public class IntegralScoreAdapter extends BaseMultiItemQuickAdapter<ScoreData, BaseViewHolder> {

  /**
   * Read only when a type 2 row is bound, so after setFloatTabType the list must be refreshed for
   * rows already on screen to pick up the new value.
   */
  private int floatTabType;

  public IntegralScoreAdapter(List<ScoreData> data) {
    super(data);
    addItemType(1, LayoutRes.item_integral_score_group);
    addItemType(2, LayoutRes.item_integral_score_table);
  }

  @Override
  protected void convert(BaseViewHolder helper, ScoreData item, int position) {
    List<Promotion> promotions = item.getPromotions();
    List<ScoreDataBean> statList = item.getStat();
    if (item.getItemType() == 1) {
      helper.setText(IdRes2.tv_group_name, item.getGroupName());
    } else if (item.getItemType() == 2) {
      RecyclerView recyclerView = helper.getView(IdRes2.rv_score_list);
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      IntegralScoreSubAdapter subAdapter = new IntegralScoreSubAdapter(statList, promotions,
          floatTabType);
      recyclerView.setAdapter(subAdapter);
    }
  }

  public int getFloatTabType() {
    return floatTabType;
  }

  public void setFloatTabType(int floatTabType) {
    this.floatTabType = floatTabType;
  }
}
