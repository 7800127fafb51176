/*
 * Binds CsDataBattle rows for a score list. Header rows inflate their layout and get no data.
 * Content rows show a winner marker, a score built from two strings, the map name and four images
 * chosen by resource id. The adapter holds no state of its own, so it needs no setup beyond its
 * data.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.dota.CsDataBattle;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class CsDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {

    public CsDataBattleRightRcvAdapter() {
        super(new ArrayList<CsDataBattle>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_cs_data_battle_right_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_cs_data_battle_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, CsDataBattle item, int position) {
        if (item == null) {
            return;
        }
        // The view type was fixed when the row was created from addItemType, so it picks the
        // binder without looking at the item.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindEmptyItem(helper, item);
        } else {
            bindScoreItem(helper, item);
        }
    }

    private void bindScoreItem(BaseViewHolder helper, CsDataBattle item) {
        // The winner icon uses its selected state, so its drawable decides the look; only an
        // isWinner of exactly 1 selects it.
        ImageView win = helper.getView(IdRes2.iv_winner);
        win.setSelected(item.getIsWinner() == 1);
        String host = item.getLeftScore();
        String away = item.getRightScore();
        // Missing scores become empty strings rather than "0", so a missing left score and a right
        // score of "16" read "-16".
        if (TextUtils.isEmpty(host)) {
            host = "";
        }
        if (TextUtils.isEmpty(away)) {
            away = "";
        }
        String score = host + "-" + away;

        helper.setText(IdRes2.tv_score, score);

        helper.setText(IdRes2.tv_map_name, item.getMapName());

        // Each getter's int is applied as an image resource id, so the model decides which
        // drawable each round slot shows.
        helper.setImageResource(IdRes2.iv_round_one, item.getR1Id());
        helper.setImageResource(IdRes2.iv_round_sixteen, item.getR16Id());
        helper.setImageResource(IdRes2.iv_first_five, item.getFirstFiveId());
        helper.setImageResource(IdRes2.iv_first_ten, item.getFirstTenId());
    }

    /**
     * Header rows get no data; what their layout declares is what shows.
     */
    private void bindEmptyItem(BaseViewHolder helper, CsDataBattle item) {
    }

}
