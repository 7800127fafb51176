/*
 * Binds a mixed player list in which each PlayerStat's item type picks the layout. Type 1 is a
 * header with the player's name and round photo, type 2 is a position section heading with column
 * titles, and type 3 is a stat row. The constructor registers the three layouts, and convert
 * switches on the same type numbers. A new type therefore needs both an addItemType call and a
 * case. Stat rows take a first, middle or last background from their content position so that
 * consecutive rows form one block.
 */
package com.lorleno.sports.qmty1.ui.profile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.profile.data.PlayerStat;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 球员数据适配
 */

public class PlayerAdapter extends BaseMultiItemQuickAdapter<PlayerStat, BaseViewHolder> {

    /**
     * These type numbers must match the cases in convert.
     */
    public PlayerAdapter(List<PlayerStat> data) {
        super(data);
        addItemType(1, LayoutRes.item_player_head);
        addItemType(2, LayoutRes.item_player_section);
        addItemType(3, LayoutRes.item_player_stat);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item, int pos) {
        switch (item.getItemType()) {
            case 1:
                TextView player_name = (TextView) helper.getView(IdRes2.player_name);
                ImageView player_icon = (ImageView) helper.getView(IdRes2.player_icon);
                player_name.setText(item.getName());
                ImageLoader.loadRoundImage(mContext, item.getPicUrl(), player_icon);
                break;
            case 3:
                MultTextView player_match_info = (MultTextView) helper.getView(IdRes2.player_match_info);
                LinearLayout player_match_item = (LinearLayout) helper.getView(IdRes2.player_match_item);
                ImageView player_pic = (ImageView) helper.getView(IdRes2.player_pic);
                TextView player_nb = (TextView) helper.getView(IdRes2.player_number);
                TextView player_fb = (TextView) helper.getView(IdRes2.player_stat_name);
                TextView player_tv = (TextView) helper.getView(IdRes2.player_position);
                View player_line = helper.getView(IdRes2.player_line);
                // contentPos 1 gives the first background and 2 the middle one. Any other value,
                // such as 3 or 0, gives the last.
                player_match_item.setBackgroundResource(item.getContentPos() == 1 ? DrawableRes.bg_item_first : item.getContentPos() == 2 ? DrawableRes.bg_item_middle : DrawableRes.bg_item_last);
                ImageLoader.loadRoundImage(mContext, item.getPicUrl(), player_pic);
                player_fb.setText(item.getName());
                player_nb.setText(item.getShirtNumber());
                player_tv.setText(item.getPosition());
                // The separator line is hidden when the position is empty, and shown again
                // otherwise because row views are reused.
                if (TextUtils.isEmpty(item.getPosition())) {
                    player_line.setVisibility(View.GONE);
                } else {
                    player_line.setVisibility(View.VISIBLE);
                }
                String play = item.getPlayerIn();
                String goal = item.getGoal();
                String assist = item.getAssist();
                // Fills four columns: playerIn, goal, assist, and a fixed "-" in the fourth.
                player_match_info.setTexts(play, goal, assist, "-");
                break;
            case 2:
                MultTextView player_subtotal = (MultTextView) helper.getView(IdRes2.player_subtotal);
                TextView tv_pos_sub = (TextView) helper.getView(IdRes2.tv_pos_sub);
                // posSection values 1 to 5 map to goalkeeper, defender, midfielder, forward and
                // all. Any other value sets no text, so a recycled view keeps its previous
                // heading.
                switch (item.getPosSection()) {
                    case 1:
                        tv_pos_sub.setText(ResourceUtils.getString(StringRes.pos_goalkeeper));
                        break;
                    case 2:
                        tv_pos_sub.setText(ResourceUtils.getString(StringRes.pos_defender));
                        break;
                    case 3:
                        tv_pos_sub.setText(ResourceUtils.getString(StringRes.pos_midfielder));
                        break;
                    case 4:
                        tv_pos_sub.setText(ResourceUtils.getString(StringRes.pos_forward));
                        break;
                    case 5:
                        tv_pos_sub.setText(ResourceUtils.getString(StringRes.pos_all));
                        break;
                }
                // Every section gets the same four headings, lined up with the four values that
                // stat rows set.
                player_subtotal.setTexts(
                        ResourceUtils.getString(StringRes.player_col_appearances),
                        ResourceUtils.getString(StringRes.player_col_goals),
                        ResourceUtils.getString(StringRes.player_col_assists),
                        ResourceUtils.getString(StringRes.player_col_other)
                );
                break;
        }
    }
}
