/*
 * Lists a player's heroes under a title row. Type 0 rows show a fixed title from AppConfig, and
 * type 1 rows show a hero's logo, name, play count, win rate, record, KDA and per-round figures.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import app.network.AppConfig;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.PlayerDetailHeroData;

import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils2;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

public class PlayerCommonHeroAdapter extends BaseMultiItemQuickAdapter<PlayerDetailHeroData, BaseViewHolder> {

    public PlayerCommonHeroAdapter() {
        super(new ArrayList<>());
        addItemType(0, LayoutIds.item_player_hero_title);
        addItemType(1, LayoutIds.item_player_hero);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailHeroData item, int position) {
        // Any type other than 1 is bound as the title row.
        if(item.getItemType() == 1){
            helper.setText(IdRes2.tv_play_count,StringUtils2.orDefault(item.playCount));
            ImageLoader.loadImage(mContext,item.heroLogo,(ImageView) helper.getView(IdRes2.iv_hero_logo));
            helper.setText(IdRes2.tv_hero_name,StringUtils2.orDefault(item.heroName));
            helper.setText(IdRes2.tv_win_rate,StringUtils2.orDefault(item.adWR)+"%");
            // Win and loss counts are joined directly, so 5 wins and 3 losses show as "5W-3L";
            // kpr, dpr and apr below are joined with slashes in the same way.
            helper.setText(IdRes2.tv_win_lose,item.winNum+"W-"+item.loseNum+"L");
            helper.setText(IdRes2.tv_kda,StringUtils2.orDefault(item.kda));
            helper.setText(IdRes2.tv_kpr_dpr_apr,item.kpr+"/"+item.dpr+"/"+item.apr);
        }else {
            helper.setText(IdRes2.tv_title,AppConfig.COMMON_HERO_TITLE);
        }
    }
}
