/*
 * Corner-kick variant of IndexHistoryStrategy: it names the tab and title with fixed strings,
 * reuses IndexHistoryDXAdapter for the list, and builds the title row and the win/draw/lose
 * labels.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import app.network.AppConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty.data.IndexHistoryData;
import com.lorleno.sports.qmty.data.IndexHistoryItem;
import com.lorleno.sports.qmty.ui.detail.adapter.IndexHistoryDXAdapter;

import res.IdRes2;
import res.LayoutRes;

public class JQIndexHistoryStrategy implements IndexHistoryStrategy {

  @Override
  public String getName() {
    return "角球";
  }

  @Override
  public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type) {
    return new IndexHistoryDXAdapter(type);
  }

  @Override
  public String getTitle() {
    return "历史相同角球";
  }

  @Override
  public String[] getWinDrawLoseTexts(IndexHistoryData data) {
    // The array always has three slots in win, draw, lose order; with null data all three stay
    // null, and a count of 5 wins becomes "5" followed by WIN_SUFFIX.
    String[] s = new String[3];
    if (data != null) {
      s[0] = data.getWin() + AppConfig.WIN_SUFFIX;
      s[1] = data.getDraw() + AppConfig.DRAW_SUFFIX;
      s[2] = data.getLose() + AppConfig.LOSE_SUFFIX;
    }
    return s;
  }

  @Override
  public View getTitleView(Context context, ViewGroup parent, int type) {
    // Inflated with attachToRoot false, so the caller must add the view itself; the type argument
    // is not used here.
    View rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_index_history_title, parent, false);
    TextView tv0 = rootView.findViewById(IdRes2.tv_history_teams);
    TextView tv1 = rootView.findViewById(IdRes2.tv_history_title_start);
    TextView tv2 = rootView.findViewById(IdRes2.tv_history_title_end);
    tv1.setText(AppConfig.HISTORY_TITLE_START);
    tv2.setText(AppConfig.HISTORY_TITLE_END);
    tv0.setText("主队 比分 客队");
    return rootView;
  }
}
