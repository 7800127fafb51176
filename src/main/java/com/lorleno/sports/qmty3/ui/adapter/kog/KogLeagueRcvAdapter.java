/*
 * Binds KogLeague standings rows into a single-layout RecyclerView list, showing rank, team name
 * and logo, win, average and loss counts, score and total score. Rows flagged to show a title also
 * reveal a section heading, with a divider above it except at the top of the list.
 */
package com.lorleno.sports.qmty3.ui.adapter.kog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.core.prefs.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.kog.KogLeague;

import res.IdRes2;
import res.LayoutIds;

public class KogLeagueRcvAdapter extends BaseQuickAdapter<KogLeague, BaseViewHolder> {
    private Context context;

    public KogLeagueRcvAdapter(Context context) {
        super(LayoutIds.f1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogLeague item, int position) {
        if (item == null) return;
        FrameLayout titleLayout = helper.getView(IdRes2.r9w);
        View divider = helper.getView(IdRes2.s);
        // A divider is drawn only above a titled row that is not the first one, so the list never
        // opens with a divider. Rows without a title hide both the heading and the divider.
        if (item.isShowTitle()) {
            if (position != 0) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            titleLayout.setVisibility(View.VISIBLE);
            helper.setText(IdRes2.rij, item.getTitle());
        } else {
            titleLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Numeric fields go through String.valueOf so that setText receives text rather than an
        // int, which BaseViewHolder would read as a string resource id.
        helper.setText(IdRes2.mvq, String.valueOf(item.getRank()));//排名
        helper.setText(IdRes2.r97, item.getTeamName());//球队名称
        ImageLoader.load(context, item.getTeamLogo(), helper.getView(IdRes2.r95));//球队图标
        helper.setText(IdRes2.mvu, String.valueOf(item.getWinCount()));//胜场数
        helper.setText(IdRes2.r22, String.valueOf(item.getAvgCount()));//平均数
        helper.setText(IdRes2.r29, String.valueOf(item.getLoseCount()));//负场数
        helper.setText(IdRes2.mvz, item.getScore());
        helper.setText(IdRes2.mvg, String.valueOf(item.getTotalScore()));
        boolean show = item.isShowSelect();
    }
}
