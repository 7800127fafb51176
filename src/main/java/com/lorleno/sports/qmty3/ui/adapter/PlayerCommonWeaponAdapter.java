/*
 * Shows a player's most-used weapons in a list that mixes one header layout with weapon rows,
 * choosing the layout from each item's getItemType. Only weapon rows get data bound; header rows
 * keep their layout as inflated.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.PlayerDetailWeaponData;

import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils2;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

/**
 * 玩家常用枪械Adapter
 */
public class PlayerCommonWeaponAdapter extends BaseMultiItemQuickAdapter<PlayerDetailWeaponData, BaseViewHolder> {

    /**
     * View-type keys that must match the values PlayerDetailMatchRecord items return from
     * getItemType; each is tied to a layout in the constructor.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_WEAPON = 1;

    public PlayerCommonWeaponAdapter() {
        super(new ArrayList<>());
        addItemType(TYPE_HEADER, LayoutIds.layout_player_detail_weapon_header);
        addItemType(TYPE_ITEM_WEAPON, LayoutIds.layout_player_detail_weapon_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerDetailWeaponData item, int position) {
        switch (item.getItemType()) {
            case TYPE_ITEM_WEAPON:
                // The rank is the adapter position passed to convert, so it counts every row above
                // the weapon; with one header at position 0, the first weapon reads 1.
                holder.setText(IdRes2.tv_weapon_rank, String.valueOf(position));
                ImageLoader.loadImage(mContext, item.weaponLogo, holder.getView(IdRes2.iv_weapon_logo));
                holder.setText(IdRes2.tv_weapon_name, StringUtils2.nullToEmpty(item.weaponName));
                holder.setText(IdRes2.tv_kill_count, StringUtils2.formatNumber(item.killCount));
                // The kill rate is formatted as is and a percent sign is appended without scaling,
                // so a killRate of 12.5 is shown as the formatted 12.5 followed by %.
                holder.setText(IdRes2.tv_kill_rate, StringUtils2.formatNumber(item.killRate) + "%");
                break;
            case TYPE_HEADER:
            default:
                break;
        }
    }
}
