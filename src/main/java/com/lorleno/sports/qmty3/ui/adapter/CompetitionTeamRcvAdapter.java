/*
 * Binds a team list with two modes. In collapsed mode a row shows the team and a tap opens the
 * team page. In expanded mode each row lists up to five players in a container built in code.
 * setExpanded changes the shared mode flag and rebinds every row. addPlayerView builds each player
 * line: a position marker chosen by gameType (a text label for DOTA, an icon for LOL, nothing for
 * other types), then the player logo and name.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty3.model.CompetitionTeamMemberBean;
import com.lorleno.sports.qmty3.ui.activity.WaActivity;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes;
import res.LayoutIds;

import skin.ResourceUtils;

import display.DensityUtils;

public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {

    /**
     * Mode flag read by convert and openTeamPage; it changes only through setExpanded.
     */
    private boolean expanded;
    /**
     * Holds the player container of the row bound most recently; convert overwrites it on every
     * bind.
     */
    private LinearLayout playerContainer;
    private int gameType;

    public CompetitionTeamRcvAdapter(List<CompetitionTeamMemberBean> data, int gameType) {
        super(LayoutIds.zq, data);
        this.gameType = gameType;
    }

    /**
     * Each player gets its own line with height 0 and weight 1, so lines in a vertical container
     * share its height evenly; five players each take a fifth. index selects the position label or
     * icon and only 0 to 4 map to one.
     */
    private void addPlayerView(LinearLayout playerContainer, CompetitionTeamMemberBean.Players player, int index) {
        LinearLayout container = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        containerParams.weight = 1;
        container.setGravity(Gravity.CENTER_VERTICAL);
        if (gameType == MatchEnum.DOTA.code) {
            TextView position = new TextView(getContext());
            LinearLayout.LayoutParams swLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            swLp.leftMargin = DensityUtils.dp2px(2);
            position.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.skin_9BA7BD_99FFFFFF));
            position.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            position.setText(positionName(index));
            position.setLayoutParams(swLp);
            container.addView(position);
        } else if (gameType == MatchEnum.LOL.code) {
            ImageView position = new ImageView(getContext());
            LinearLayout.LayoutParams swLp = new LinearLayout.LayoutParams(DensityUtils.dp2px(12), DensityUtils.dp2px(12));
            swLp.leftMargin = DensityUtils.dp2px(2);
            // res stays 0 for an index outside 0 to 4; then no background is set and the 12dp slot
            // stays empty.
            int res = 0;
            if (index == 0) {
                res = DrawableRes.rty;
            } else if (index == 1) {
                res = DrawableRes.rt7;
            } else if (index == 2) {
                res = DrawableRes.rts;
            } else if (index == 3) {
                res = DrawableRes.rt5;
            } else if (index == 4) {
                res = DrawableRes.rtd;
            }
            if (res != 0) {
                position.setBackgroundResource(res);
            }
            position.setLayoutParams(swLp);
            container.addView(position);
        }

        // The logo view is 20 by 12 dp and DrawableRes.r4d is passed to loadWithDefault as its
        // default image.
        ImageView img = new ImageView(getContext());
        LinearLayout.LayoutParams sFlp = new LinearLayout.LayoutParams(DensityUtils.dp2px(20), DensityUtils.dp2px(12));

        ImageLoader.loadWithDefault(getContext(),player.logo,img, DrawableRes.r4d);
        sFlp.leftMargin = DensityUtils.dp2px(2);
        img.setLayoutParams(sFlp);
        container.addView(img);

        TextView nameView = new TextView(getContext());
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.leftMargin = DensityUtils.dp2px(1);
        // The name is limited to one line and ellipsized at the end.
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.skin_20242D_e5FFFFFF));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        nameView.setText(player.getPlayerName());
        nameView.setLayoutParams(tvLp);
        container.addView(nameView);
        playerContainer.addView(container, containerParams);
    }

    /**
     * Maps indexes 0 to 4 to the five position labels; any other index gives an empty string.
     */
    private String positionName(int index) {
        switch (index) {
            case 0:
                return "一号位";
            case 1:
                return "二号位";
            case 2:
                return "三号位";
            case 3:
                return "四号位";
            case 4:
                return "五号位";
            default:
                return "";
        }
    }

    /**
     * Navigates only in collapsed mode. The object from getContext() must be an Activity or the cast
     * throws.
     */
    private void openTeamPage(CompetitionTeamMemberBean item, View v) {
        if (!expanded) {
            WaActivity.start((Activity) getContext(), item.teamId, gameType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamMemberBean item) {
        playerContainer = helper.getView(IdRes.r43);
        if (expanded) {
            helper.getView(IdRes.r4z).setVisibility(View.GONE);
            helper.getView(IdRes.r4g).setVisibility(View.VISIBLE);
            // Row views are recycled and keep the player views added on an earlier bind, so the
            // container is emptied before refilling; without this, players from other teams would
            // pile up.
            playerContainer.removeAllViews();
            playerContainer.setVisibility(View.VISIBLE);
            if (item.players != null && item.players.size() > 0) {
                // At most five players are added, so a seven-player roster shows its first five,
                // matching the five position slots.
                int count = Math.min(item.players.size(), 5);
                for (int i = 0; i < count; i++) {
                    addPlayerView(playerContainer, item.players.get(i), i);
                }
            }
        } else {
            helper.getView(IdRes.r4z).setVisibility(View.VISIBLE);
            helper.getView(IdRes.r4g).setVisibility(View.GONE);
        }
        // The listener is set on every bind so it captures the current item; openTeamPage ignores
        // taps while expanded.
        helper.itemView.setOnClickListener(e -> openTeamPage(item, e));
        ImageLoader.loadTeamLogo(getContext(), item.teamLogo, helper.getView(IdRes.eo));
        helper.setText(IdRes.rqu, item.getCompetetionTeamName());
        helper.setText(IdRes.r4j, item.getCompetetionTeamName());
        // Registers IdRes.eo as a child-click view; this runs on every bind with the same id.
        addChildClickViewIds(IdRes.eo);
    }

    /**
     * notifyDataSetChanged rebinds every row, so all rows switch mode together.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
}
