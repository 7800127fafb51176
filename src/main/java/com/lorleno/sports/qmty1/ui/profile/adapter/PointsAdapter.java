/*
 * Binds a league table split into groups. Item type 1 is a group header with its title and column
 * headings. Type 2 is a team row with rank, name, a win/draw/lose record and points. Team rows
 * take a first, middle or last background from their content position. They also switch the colour
 * of rank, name and figures according to isNormal.
 */
package com.lorleno.sports.qmty1.ui.profile.adapter;

import app.network.AppConfig;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.profile.data.PointsBean;

import app.core.prefs.ImageLoader;

import res.DrawableRes;
import res.IdRes2;
import res.StringRes;

public class PointsAdapter extends BaseMultiItemQuickAdapter<PointsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PointsBean item, int pos) {
        switch (item.getItemType()) {
            case 1:
                MultTextView team_group_title = (MultTextView) helper.getView(IdRes2.team_group_title);
                // The title is the resource prefix, then groupName, then a closing parenthesis.
                helper.setText(IdRes2.tv_title, ResourceUtils.getString(StringRes.group_title_prefix) + item.groupName + ")");
                team_group_title.setTexts(AppConfig.winDrawLoseTitle, ResourceUtils.getString(StringRes.points_col_score));
                // Header figures use the same #333333 that normal team rows use.
                team_group_title.setDefTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                View ll_team = (LinearLayout) helper.getView(IdRes2.ll_team);
                TextView tv_index = (TextView) helper.getView(IdRes2.tv_index);
                ImageView iv_icon = (ImageView) helper.getView(IdRes2.iv_icon);
                TextView tv_name = (TextView) helper.getView(IdRes2.tv_name);
                MultTextView team_data = (MultTextView) helper.getView(IdRes2.team_data);

                // contentPos 1 gives the first background and 2 the middle one. Any other value
                // gives the last.
                ll_team.setBackgroundResource(item.getContentPos() == 1 ? DrawableRes.bg_item_first : item.getContentPos() == 2 ? DrawableRes.bg_item_middle : DrawableRes.bg_item_last);
                // When isNormal is true the text uses #333333. When it is false, rank, name and
                // figures switch to #f55b5b.
                helper.setTextColor(IdRes2.tv_index, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                helper.setTextColor(IdRes2.tv_name, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));

                tv_index.setText(String.valueOf(item.rank));
                ImageLoader.loadImage(mContext, "", iv_icon);
                tv_name.setText(item.teamName);
                // The record joins wins, draws and losses with slashes, so 3 wins, 1 draw and 2
                // losses reads "3/1/2". Points go in the second column.
                team_data.setTexts(item.winNum + "/" + item.drawNum + "/" + item.loseNum, String.valueOf(item.score));
                team_data.setDefTextColor(item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                break;
        }
    }

    /**
     * Protected, so only subclasses or classes in this package can create it. The super call
     * passes null as the initial data list.
     */
    protected PointsAdapter() {
        super(null);
    }
}
