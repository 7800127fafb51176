/*
 * Binds DotaBattle rows into team header rows and hero statistic rows. Header rows take their logo
 * and name from the MatchInfo given at construction, picking host or away by the row's flag, and
 * set their top margin by position. Hero rows show a thumbnail, a name and five rates, each with a
 * percent sign. No setter replaces the MatchInfo, so every header of this adapter shows the same
 * match.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import app.network.AppConfig;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.model.lol.DotaBattle;

import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class DotaBattleRcvAdapter extends BaseMultiItemQuickAdapter<DotaBattle, BaseViewHolder> {

    private Context context;
    /**
     * The source of header logos and names; nothing reassigns it after construction.
     */
    private MatchInfo matchInfo;

    public DotaBattleRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<DotaBattle>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_dota_battle_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_dota_battle);
        this.context = context;
        this.matchInfo = matchInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaBattle item, int position) {
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindHeaderItem(helper, item, position);
        } else {
            bindHeroItem(helper, item);
        }
    }

    private void bindHeroItem(BaseViewHolder helper, DotaBattle item) {

        item.getItemColorIndex();

        ImageView thumb = helper.getView(IdRes2.iv_hero);
        // Loaded with loadThumb, while the header's team logo uses loadImage.
        ImageLoader.loadThumb(context, item.getHeroImg(), thumb);

        helper.setText(IdRes2.tv_hero_name, item.getHeroName());


        // Each rate is shown as its raw value plus "%", e.g. 52.3 reads "52.3%". No rounding or
        // scaling happens here.
        helper.setText(IdRes2.tv_win_rate, item.getWRate() + "%");

        helper.setText(IdRes2.tv_first_blood_rate, item.getOneBloodRate() + "%");

        helper.setText(IdRes2.tv_first_tower_rate, item.getOneTowerRate() + "%");

        helper.setText(IdRes2.tv_five_kill_rate, item.getFiveKillRate() + "%");

        helper.setText(IdRes2.tv_ten_kill_rate, item.getTenKillRate() + "%");
    }

    private void bindHeaderItem(BaseViewHolder helper, DotaBattle item, int position) {
        helper.setText(IdRes2.tv_header_label, AppConfig.HEADER_LABEL);

        // isHostFlag picks which side of the MatchInfo this header shows, so a host header and an
        // away header give one section for each team.
        if (item.isHostFlag()) {
            ImageView logo = helper.getView(IdRes2.iv_header_team_logo);
            ImageLoader.loadImage(context, matchInfo.getHostLogo(), logo);
            helper.setText(IdRes2.tv_header_team_name, matchInfo.getHostName());
        } else {
            ImageView logo = helper.getView(IdRes2.iv_header_team_logo);
            ImageLoader.loadImage(context, matchInfo.getAwayLogo(), logo);
            helper.setText(IdRes2.tv_header_team_name, matchInfo.getAwayName());
        }
        // The cast expects the item view to carry RecyclerView layout params, which RecyclerView
        // provides for its children.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Every header after the first gets a 4dp top margin to separate team sections. The header
        // at position 0 has no top margin.
        if (position != 0) {
            params.topMargin = CollectionUtils2.dpToPx(4);

        } else {
            // Reset explicitly because a recycled header last bound at a later position still has
            // the 4dp margin.
            params.topMargin = 0;
        }
        // Writing the params back requests a new layout, so the margin change takes effect.
        helper.itemView.setLayoutParams(params);
    }
}
