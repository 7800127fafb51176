/*
 * Binds CsOutsPlayer rows into header rows and player rows. Header rows only inflate their layout.
 * Player rows load the avatar through Glide, with a default drawable as placeholder, and show the
 * player's name. The constructor's context is kept for the Glide request.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import res.DrawableIds;
import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class CsMatchResultTeamAdapterLeft extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    private Context context;

    public CsMatchResultTeamAdapterLeft(Context context) {
        super(new ArrayList<CsOutsPlayer>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_cs_result_team_left_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_cs_result_team_left);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer item, int position) {
        // Null items are skipped before the type check, so neither binder ever receives null.
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindEmptyItem(helper, item);
        } else {
            bindPlayerItem(helper, item);
        }
    }

    private void bindPlayerItem(BaseViewHolder helper, CsOutsPlayer item) {
        ImageView imageview = (ImageView) helper.getView(IdRes2.iv_player_avatar);
        // The Glide request is tied to the context passed to the constructor; the placeholder
        // drawable shows until the URL has loaded.
        Glide.with(context).load(item.getPlayerPicUrl()).placeholder(DrawableIds.ic_player_default).into(imageview);

        // The empty-string prefix makes the argument a String, whatever type the getter returns.
        helper.setText(IdRes2.tv_player_name, "" + item.getPlayerCnName());
    }

    /**
     * Header rows receive no data from the item.
     */
    private void bindEmptyItem(BaseViewHolder helper, CsOutsPlayer item) {
    }
}
