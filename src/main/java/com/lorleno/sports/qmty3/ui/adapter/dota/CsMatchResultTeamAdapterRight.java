/*
 * Binds CsOutsPlayer rows as a statistics table. Header rows only inflate their layout. Content
 * rows fill kills, deaths, assists, KAST, K/D difference, ADR, first-kill difference and rating as
 * text. Rows at even adapter positions also get a background color from the skin resources, which
 * stripes the table.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

import skin.ResourceUtils;

public class CsMatchResultTeamAdapterRight extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    private Context context;

    public CsMatchResultTeamAdapterRight(Context context) {
        super(new ArrayList<CsOutsPlayer>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_cs_result_team_right_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_cs_result_team_right);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindEmptyItem(helper, item);
        } else {
            // Parity comes from the adapter position, so header rows count too. With a header at
            // 0, the first player sits at 1 and is not tinted, and the second, at 2, is. The color
            // is resolved through mContext, the base adapter's context, not the context field.
            if (position % 2 == 0) {
                helper.setBackgroundColor(IdRes2.layout_player_row, ResourceUtils.getColor(mContext, ColorIds.skin_66EDF3FC_0AFFFFFF));
            }
            bindStatsItem(helper, item);
        }
    }

    private void bindStatsItem(BaseViewHolder helper, CsOutsPlayer item) {
        // Kills are shown with headshots in parentheses, e.g. 20 kills and 8 headshots read
        // "20(8)". Assists pair with flash assists the same way below.
        helper.setText(IdRes2.tv_kills, item.getKills() + "(" + item.getHeadshot() + ")");
        helper.setText(IdRes2.tv_deaths, "" + item.getDeaths());
        helper.setText(IdRes2.tv_assists, item.getAssists() + "(" + item.getAssistsFlash() + ")");
        helper.setText(IdRes2.tv_kast, "" + item.getKast());
        helper.setText(IdRes2.tv_kd_diff, "" + item.getKdDiff());
        helper.setText(IdRes2.tv_adr, "" + item.getAdr());
        helper.setText(IdRes2.tv_fk_diff, "" + item.getFkDiff());
        // The rating falls back to "0" when the value is null, empty or contains the text "null".
        // A value such as "1.12" is shown unchanged.
        helper.setText(IdRes2.tv_rating, item.getRating20() != null && !item.getRating20().isEmpty() && !item.getRating20().contains("null") ? "" + item.getRating20() : "0");
    }

    private void bindEmptyItem(BaseViewHolder helper, CsOutsPlayer item) {

    }
}
