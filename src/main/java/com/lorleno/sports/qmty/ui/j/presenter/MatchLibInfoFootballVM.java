/*
 * Supplies the football variant of the match library info view model by overriding only the two
 * payload builders. The bar builder turns four bar groups into display lists for the base class,
 * and the season builder does the same for three season-team items. Bars in each group are scaled
 * against that group's largest value, found by findMaxValue. Colour pairs are picked by each bar's
 * position within its group. Unlike the basketball builder, all four bar groups are always
 * returned, empty ones included.
 */
package com.lorleno.sports.qmty.ui.j.presenter;

import app.network.AppConfig;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.api.BaseMatchLibInfoVM;
import com.lorleno.sports.baselib.api.data.MatchLibInfoBarStat;
import com.lorleno.sports.baselib.api.data.MatchLibInfoBarStatItem;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.entity.BarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchLibInfoFootballVM extends BaseMatchLibInfoVM {

    public MatchLibInfoFootballVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the largest parsed value in the list, ignoring null entries. If every entry is null
     * the result is 0, which makes callers skip the percent calculation. For example, items with
     * values 3, null and 7 give 7.
     */
    private float findMaxValue(List<MatchLibInfoBarStatItem> dataList) {
        List<Float> maxs = new ArrayList<Float>();
        for (int i = 0; i < dataList.size(); i++) {
            MatchLibInfoBarStatItem item = dataList.get(i);
            if (item == null) continue;
            maxs.add(NumberUtils.parseFloat(item.getValue()));
        }
        if (maxs.isEmpty()) {
            return 0f;
        }
        return Collections.max(maxs);
    }

    /**
     * Builds goal-time, goal, corner and hot-point bars with types 0, 1, 3 and 4. Percent is value
     * over group max: corner values 4 and 8 give 0.5 and 1.0. Percent is left unset when the max
     * is not positive.
     */
    @Override
    public List<List<BarInfo>> buildBarStats(MatchLibInfoBarStat data) {
        List<List<BarInfo>> res = new ArrayList<List<BarInfo>>();

        List<BarInfo> bars1 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList1 = data.getGoalTime();
        if (statsList1 != null && !statsList1.isEmpty()) {
            float max = findMaxValue(statsList1);
            for (int i = 0; i < statsList1.size(); i++) {
                MatchLibInfoBarStatItem item = statsList1.get(i);
                // A null item yields no bar, so this group can have fewer bars than entries.
                if (item == null) continue;

                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                bar.setContentBGColor(new Point(0xfffaae5e, 0xffffcd99));
                bar.setName(item.getName());
                bar.setType(0);
                bars1.add(bar);
            }
        }

        List<BarInfo> bars2 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList2 = data.getGoal();
        if (statsList2 != null && !statsList2.isEmpty()) {
            float max = findMaxValue(statsList2);
            for (int i = 0; i < statsList2.size(); i++) {
                MatchLibInfoBarStatItem item = statsList2.get(i);
                // Null entries are skipped, yet i stays the list position. Bars after a skipped
                // entry therefore keep the colour their position gives them.
                if (item == null) continue;

                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Goal bars at indices 0 to 3 use one colour pair and later ones use a second
                // pair.
                if (i < 4) {
                    bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                } else {
                    bar.setContentBGColor(new Point(0xff63d087, 0xff8be0a7));
                }
                bar.setName(item.getName());
                bar.setType(1);
                bars2.add(bar);
            }
        }

        List<BarInfo> bars3 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList3 = data.getCorner();
        if (statsList3 != null && !statsList3.isEmpty()) {
            float max = findMaxValue(statsList3);
            for (int i = 0; i < statsList3.size(); i++) {
                MatchLibInfoBarStatItem item = statsList3.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Corner bars switch colour pair after index 2, one position earlier than the goal
                // group.
                if (i < 3) {
                    bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                } else {
                    bar.setContentBGColor(new Point(0xff63d087, 0xff8be0a7));
                }
                bar.setName(item.getName());
                bar.setType(3);
                bars3.add(bar);
            }
        }

        List<BarInfo> bars4 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList4 = data.getHotPoint();
        if (statsList4 != null && !statsList4.isEmpty()) {
            float max = findMaxValue(statsList4);
            for (int i = 0; i < statsList4.size(); i++) {
                MatchLibInfoBarStatItem item = statsList4.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Hot-point bars use three bands, each with its own colour pair: indices 0 to 3,
                // indices 4 and 5, then index 6 onward.
                if (i < 4) {
                    bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                } else if (i < 6) {
                    bar.setContentBGColor(new Point(0xff63d087, 0xff8be0a7));
                } else {
                    bar.setContentBGColor(new Point(0xff6da1ff, 0xff90bdff));
                }
                bar.setName(item.getName());
                bar.setType(4);
                bars4.add(bar);
            }
        }

        // Every group is added even when empty, so the result always has four lists at fixed
        // positions: goal time, goal, corner, hot point.
        res.add(bars1);
        res.add(bars2);
        res.add(bars3);
        res.add(bars4);

        return res;
    }

    /**
     * Works like the basketball builder: win rate, attack and defend in that order, nulls skipped,
     * and names written onto the passed-in items.
     */
    @Override
    public List<MatchLibInfoSeasonTeamStatItem> buildSeasonTeamStats(MatchLibInfoSeasonTeamStat data) {
        List<MatchLibInfoSeasonTeamStatItem> res = new ArrayList<MatchLibInfoSeasonTeamStatItem>();
        MatchLibInfoSeasonTeamStatItem wrate = data.getWRate();
        if (wrate != null) {
            wrate.setName(AppConfig.WIN_RATE_NAME);
            res.add(wrate);
        }
        MatchLibInfoSeasonTeamStatItem attack = data.getAttack();
        if (attack != null) {
            attack.setName("进攻");
            res.add(attack);
        }
        MatchLibInfoSeasonTeamStatItem defend = data.getDefend();
        if (defend != null) {
            defend.setName("防守");
            res.add(defend);
        }
        return res;
    }

}
