/*
 * Binds DotaDataBattle rows into header rows and match rows, picking the binder from the view type
 * fixed by addItemType. The rightSide flag, false by default and changed only by setRightSide,
 * selects one of two presentations. On the left, the header shows both team logos around "VS" and
 * match rows show time and league only. On the right, the header shows the host's logo and name,
 * and match rows also show the right-side team.
 */
package com.lorleno.sports.qmty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.dota.DotaDataBattle;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

public class DotaDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {
    /**
     * Read on every bind, so one adapter instance shows a single side at a time.
     */
    private boolean rightSide;
    private Context context;

    public DotaDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<DotaDataBattle>());
        addItemType(ItemTypes.HEADER, LayoutIds.item_data_battle_left_header);
        addItemType(ItemTypes.CONTENT, LayoutIds.item_data_battle_left);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataBattle item, int position) {
        // A null item leaves the view as it was last bound.
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        if (itemViewType == ItemTypes.HEADER) {
            bindHeaderItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    private void bindMatchItem(BaseViewHolder helper, DotaDataBattle item) {
        helper.setText(IdRes2.tv_match_time, item.getMatchTimeStr());

        helper.setText(IdRes2.tv_league_name, item.getLeagueName());

        // The match-info block's visibility follows rightSide directly, matching the branch below
        // that fills the team views.
        helper.setGone(IdRes2.layout_match_info, rightSide);

        // With rightSide false the team logo and name are left untouched here.
        if (rightSide) {
            ImageView rightLogol = helper.getView(IdRes2.iv_team_logo);
            ImageLoader.loadImage(context, item.getRightLogo(), rightLogol);
            helper.setText(IdRes2.tv_team_name, item.getRightName());
        }
    }

    private void bindHeaderItem(BaseViewHolder helper, DotaDataBattle item) {
        ImageView hostLogo = helper.getView(IdRes2.iv_team_logo);
        ImageLoader.loadImage(context, item.getHostLogo(), hostLogo);
        // Left side: host logo, the text "VS" and the away logo. Right side: host logo and host
        // name, with the away logo made invisible.
        if (!rightSide) {
            helper.setText(IdRes2.tv_team_name, "VS");
            // Made visible again because an earlier right-side bind of this view may have hidden
            // it.
            helper.setVisible(IdRes2.iv_away_logo, true);
            ImageView awayLogo = helper.getView(IdRes2.iv_away_logo);
            ImageLoader.loadImage(context, item.getAwayLogo(), awayLogo);
        } else {
            helper.setText(IdRes2.tv_team_name, item.getHostName());
            helper.setVisible(IdRes2.iv_away_logo, false);
        }
        // The away-team block's visibility is driven by the same rightSide flag.
        helper.setGone(IdRes2.layout_away_team, rightSide);
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setRightSide(boolean rightSide) {
        this.rightSide = rightSide;
    }
}
