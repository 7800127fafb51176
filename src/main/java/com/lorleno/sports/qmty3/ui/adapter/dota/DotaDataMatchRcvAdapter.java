/*
 * Binds DotaDataMatch rows into team record headers and match rows. A header shows one team's logo
 * and name, its win, loss and optional draw counts, a computed win percentage and an optional
 * league-filter toggle. A match row shows an optional league banner, the time, the best-of count,
 * both teams with logos, scores and values, and a win marker on the winning side. Clicks on the
 * filter toggle reach the adapter's child-click listener, which is registered on every row before
 * the row type is checked.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import app.network.AppConfig;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.dota.DotaDataMatch;

import app.core.prefs.BigDecimalUtils;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class DotaDataMatchRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataMatch, BaseViewHolder> {

    private Context context;

    public DotaDataMatchRcvAdapter(Context context) {
        super(new ArrayList<DotaDataMatch>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_dota_data_match_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_dota_data_match);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataMatch item, int position) {
        if (item == null) {
            return;
        }
        // Registered before the type branch, so each header's filter toggle reports through the
        // adapter's item-child-click listener.
        helper.addOnClickListener(IdRes2.ll_filter_league);
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindRecordItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    private void bindMatchItem(BaseViewHolder helper, DotaDataMatch item) {
        // Only rows flagged to show the league carry the league banner; every other row removes it
        // with setGone(false).
        if (item.isShowLeague()) {
            helper.setVisible(IdRes2.layout_league, true);
            helper.setText(IdRes2.tv_league_name, item.getLeagueName());
            ImageView l = helper.getView(IdRes2.iv_league_logo);
            ImageLoader.loadImage(context, item.getLeagueLogo(), l);
        } else {
            helper.setGone(IdRes2.layout_league, false);
        }

        helper.setText(IdRes2.tv_match_time, item.getMatchTimeStr());
        // The best-of count gets a literal prefix, e.g. 3 gives "BO3".
        helper.setText(IdRes2.tv_bo, "BO" + item.getBo());


        ImageView hostLogo = helper.getView(IdRes2.iv_home_logo);
        ImageView awayLogo = helper.getView(IdRes2.iv_away_logo);
        ImageLoader.loadImage(context, item.getHomeTeamLogo(), hostLogo);
        ImageLoader.loadImage(context, item.getAwayTeamLogo(), awayLogo);

        helper.setText(IdRes2.tv_home_name, item.getHomeTeamName());
        helper.setText(IdRes2.tv_away_name, item.getAwayTeamName());
        // Scores and values are set as the model's strings, with no formatting here.
        helper.setText(IdRes2.tv_home_score, item.getHomeTeamScore());
        helper.setText(IdRes2.tv_away_score, item.getAwayTeamScore());
        helper.setText(IdRes2.tv_home_value, item.getHomeValue());
        helper.setText(IdRes2.tv_away_value, item.getAwayValue());

        // A hostWinFlag of 1 shows the home win icon and -1 the away one. Any other value, such as
        // 0, leaves both invisible.
        helper.setVisible(IdRes2.iv_home_win, item.getHostWinFlag() == 1);
        helper.setVisible(IdRes2.iv_away_win, item.getHostWinFlag() == -1);
    }

    private void bindRecordItem(BaseViewHolder helper, DotaDataMatch item) {
        // The host mark's visibility follows isHostFlag directly.
        if (item.isHostFlag()) {
            helper.setGone(IdRes2.view_host_mark, true);
        } else {
            helper.setGone(IdRes2.view_host_mark, false);
        }
        helper.setText(IdRes2.tv_header_label, AppConfig.HEADER_LABEL);
        helper.setText(IdRes2.tv_record_title, "比赛记录");
        helper.setText(IdRes2.tv_team_name, item.getTitleTeamName());
        ImageView dra = helper.getView(IdRes2.iv_team_logo);
        ImageLoader.loadImage(context, item.getTitleTeamLogo(), dra);

        String successCount = item.getWinCount();
        String totalCount = item.getMatchCount();
        String drawCount = item.getDrawCount();
        String rate;
        // A total of exactly "0" goes straight to "0%" with no division. Otherwise wins and total
        // go through divide2 with 2, the result through multiply3 with 100 and 0, and "%" is
        // appended.
        if ("0".equals(totalCount)) {
            rate = "0%";
        } else {
            rate = BigDecimalUtils.multiply3(BigDecimalUtils.divide2(successCount, totalCount, 2)
                    , 100, 0) + "%";
        }
        // A draw count of "0" removes both the label and the count. Any other value shows them
        // with the count text.
        if ("0".equals(drawCount)) {
            helper.setGone(IdRes2.tv_draw_label, false);
            helper.setGone(IdRes2.tv_draw_count, false);
        } else {
            helper.setVisible(IdRes2.tv_draw_label, true);
            helper.setVisible(IdRes2.tv_draw_count, true);
            helper.setText(IdRes2.tv_draw_count, drawCount);
        }
        // Win and loss counts are set as given; only the draw count is hidden when zero.
        helper.setText(IdRes2.tv_win_count, successCount);
        helper.setText(IdRes2.tv_lose_count, item.getFailCount());
        helper.setText(IdRes2.tv_win_percent, rate);
        // The filter toggle appears only when the item asks for it. Its selected state mirrors
        // whether league filtering is on, and it is the view whose clicks were registered in
        // convert.
        if (item.isShowFilterLeague()) {
            LinearLayout filter = helper.getView(IdRes2.ll_filter_league);
            filter.setVisibility(View.VISIBLE);
            filter.setSelected(item.isFilterLeague());
        } else {
            helper.setGone(IdRes2.ll_filter_league, false);
        }
    }
}
