/*
 * Binds team search results into rows showing the logo, full name, short name and a season record
 * line whose format depends on the team's sport id.
 */
package com.lorleno.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.Teams;

import app.core.prefs.ImageLoader;
import app.network.AppConfig;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

/**
 * 搜索 - 球队结果适配器
 */
public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {
    public AnchorSearchTeamAdapter(@Nullable List<Teams> data) {
        super(LayoutIds.item_search_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teams item, int position) {
        // 数据为空直接返回
        if (item == null) {
            return;
        }
        // 球队logo
        ImageLoader.loadTeamLogo(mContext, item.getTeamLogo(), helper.getView(IdRes2.fc_team_icon));
        // 队名
        helper.setText(IdRes2.fc_team_name, item.getTeamName());
        // 队名缩写
        helper.setText(IdRes2.fc_team_short, item.getEnTeamName());
        // 战绩
        StringBuilder result = new StringBuilder();
        // Sport id 1 shows wins, draws and losses; any other sport leaves out draws. For example,
        // wins 10, draws 3 and losses 2 give 10, winSeparator, 3, drawSeparator, 2, lostSuffix for
        // sport 1. For another sport they give 10, winSeparator, 2, lostSuffix.
        if (item.getSportId() == 1) {
            result.append(item.getWin()).append(AppConfig.winSeparator)
                    .append(item.getDraw()).append(AppConfig.drawSeparator)
                    .append(item.getLost()).append(AppConfig.lostSuffix);
        } else {
            result.append(item.getWin()).append(AppConfig.winSeparator)
                    .append(item.getLost()).append(AppConfig.lostSuffix);
        }
        helper.setText(IdRes2.fc_battle_result, result.toString());
    }
}
