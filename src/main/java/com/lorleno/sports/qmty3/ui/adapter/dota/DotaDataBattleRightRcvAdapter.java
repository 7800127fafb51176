/*
 * Binds DotaDataBattle rows into a header row and result rows. The header sets a column title and
 * shows or hides an extra column. Result rows show a winner marker, a score, the duration and
 * images for game events. A matchType, 0 until setMatchType is called, decides whether the
 * LOL-only dragon views appear and which title is used. It is read at bind time, so it must be set
 * before the data is shown.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty3.model.dota.DotaDataBattle;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class DotaDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {

    /**
     * Compared only against MatchEnum.LOL.code; any other value gets the non-LOL layout.
     */
    private int matchType;

    public DotaDataBattleRightRcvAdapter() {
        super(new ArrayList<DotaDataBattle>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_dota_data_battle_right_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_dota_data_battle_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataBattle item, int position) {
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindTowerItem(helper, item);
        } else {
            bindScoreItem(helper, item);
        }
    }

    private void bindScoreItem(BaseViewHolder helper, DotaDataBattle item) {
        ImageView win = helper.getView(IdRes2.iv_winner);
        // Only an isWinner of exactly 1 puts the winner icon into its selected state.
        win.setSelected(item.getIsWinner() == 1);
        String host = item.getLeftScore();
        String away = item.getRightScore();
        // Missing scores become "0", so a left score of "1" and no right score read "1-0".
        if (TextUtils.isEmpty(host)) {
            host = "0";
        }
        if (TextUtils.isEmpty(away)) {
            away = "0";
        }
        String score = host + "-" + away;

        helper.setText(IdRes2.tv_score, score);

        helper.setText(IdRes2.tv_duration, item.getDurationStr());

        // The model supplies an int for each event; each is used as an image resource id.
        helper.setImageResource(IdRes2.iv_first_blood, item.getFirstBloodId());
        helper.setImageResource(IdRes2.iv_five_kill, item.getFiveKillId());
        helper.setImageResource(IdRes2.iv_ten_kill, item.getTenKillId());
        helper.setImageResource(IdRes2.iv_first_tower, item.getFirstTowerId());
        // For LOL both dragon views are made visible and filled. Otherwise they are removed with
        // setGone(false), so the row collapses instead of keeping blank space.
        if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(IdRes2.iv_small_dragon, true);
            helper.setVisible(IdRes2.layout_big_dragon, true);
            helper.setImageResource(IdRes2.iv_small_dragon, item.getSmallDragonId());
            helper.setImageResource(IdRes2.iv_big_dragon, item.getBigDragonId());
        } else {
            helper.setGone(IdRes2.iv_small_dragon, false);
            helper.setGone(IdRes2.layout_big_dragon, false);
        }
    }

    private void bindTowerItem(BaseViewHolder helper, DotaDataBattle item) {
        // The title text depends on the game: LOL gets the longer combined title, every other type
        // the short one.
        if (matchType == MatchEnum.LOL.code) {
            helper.setText(IdRes2.tv_tower_title, "一塔/首小龙");

        } else {
            helper.setText(IdRes2.tv_tower_title, "一塔");

        }
        // The extra column's visibility is driven by whether matchType is something other than
        // LOL.
        helper.setGone(IdRes2.layout_non_lol_column, matchType != MatchEnum.LOL.code);
    }

    /**
     * Rows already bound keep their previous layout until they are bound again.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

}
