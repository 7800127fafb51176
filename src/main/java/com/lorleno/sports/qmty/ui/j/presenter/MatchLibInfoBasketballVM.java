/*
 * Builds the basketball variant of the match library info screen state. loadAll fires three
 * independent requests. Each callback wraps the result or error in a Resource and posts it to a
 * LiveData field inherited from the base view model. The two build overrides turn bar and
 * season-team payloads into display lists. Each request calls hideLoading on its own, so the three
 * can finish in any order and each posts separately. The bar builder scales every group against
 * its own largest value, and the season builder names and orders the items it is given.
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
import com.lorleno.sports.baselib.api.data.MatchPlanBean;
import com.lorleno.sports.baselib.api.data.SoccerSurveyDigital;
import com.lorleno.sports.baselib.api.data.SoccerSurveyInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.entity.BarInfo;

import callback.ResultCallback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import resource.Resource;

public class MatchLibInfoBasketballVM extends BaseMatchLibInfoVM {

    public MatchLibInfoBasketballVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the survey digital data for the match. Success and failure both clear the loading
     * state first and then publish a Resource, carrying either the data or the status code and
     * message.
     */
    private void loadSurveyDigital(String matchId) {
        track(api.getSurveyDigital(matchId, new ResultCallback2<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital data) {
                hideLoading();
                Resource<SoccerSurveyDigital> res = new Resource<SoccerSurveyDigital>();
                res.setSuccess(data);
                // setValue is the main-thread LiveData setter, so these callbacks are expected to
                // run on the main thread.
                surveyDigitalLiveData.setValue(res);
            }

            @Override
            public void onFailed(int status, String msg) {
                hideLoading();
                Resource<SoccerSurveyDigital> res = new Resource<SoccerSurveyDigital>();
                res.setError(status, msg);
                surveyDigitalLiveData.setValue(res);
            }
        }));
    }

    /**
     * Same pattern as the survey digital load, but publishes to surveyInfoLiveData.
     */
    private void loadSurveyInfo(String matchId) {
        track(api.getSurveyInfo(matchId, new ResultCallback2<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo data) {
                hideLoading();
                Resource<SoccerSurveyInfo> res = new Resource<SoccerSurveyInfo>();
                res.setSuccess(data);
                surveyInfoLiveData.setValue(res);
            }

            @Override
            public void onFailed(int status, String msg) {
                hideLoading();
                Resource<SoccerSurveyInfo> res = new Resource<SoccerSurveyInfo>();
                res.setError(status, msg);
                surveyInfoLiveData.setValue(res);
            }
        }));
    }

    /**
     * Same pattern again. The whole plan list goes out as one Resource, with no filtering or
     * sorting here.
     */
    private void loadMatchPlans(String matchId) {
        track(api.getMatchPlans(matchId, new ResultCallback2<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> data) {
                hideLoading();
                Resource<List<MatchPlanBean>> res = new Resource<List<MatchPlanBean>>();
                res.setSuccess(data);
                matchPlansLiveData.setValue(res);
            }

            @Override
            public void onFailed(int status, String msg) {
                hideLoading();
                Resource<List<MatchPlanBean>> res = new Resource<List<MatchPlanBean>>();
                res.setError(status, msg);
                matchPlansLiveData.setValue(res);
            }
        }));
    }

    /**
     * Turns the quarter, gap and win groups into lists of BarInfo. Within each group a bar's
     * percent is its parsed value divided by the group's largest value: values 2, 5 and 10 give
     * max 10 and percents 0.2, 0.5 and 1.0. A null or empty group produces no list and is left out
     * of the result, so positions in the returned list shift. The type set on each bar (0, 1 or 3)
     * is what identifies its group.
     */
    @Override
    public List<List<BarInfo>> buildBarStats(MatchLibInfoBarStat data) {
        List<List<BarInfo>> res = new ArrayList<List<BarInfo>>();

        List<BarInfo> bars1 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList1 = data.getQuarter();
        if (statsList1 != null && !statsList1.isEmpty()) {
            List<Float> maxs = new ArrayList<Float>();
            for (int i = 0; i < statsList1.size(); i++) {
                maxs.add(NumberUtils.parseFloat(statsList1.get(i).getValue()));
            }
            // Collections.max throws on an empty list, so it is only reached after the emptiness
            // check above.
            float max = Collections.max(maxs);
            for (int i = 0; i < statsList1.size(); i++) {
                MatchLibInfoBarStatItem item = statsList1.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                // When the largest value is zero or negative the division is skipped, so there is
                // no division by zero. The bar then keeps whatever percent BarInfo starts with.
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Quarter bars at indices 0 to 3 get one colour pair and every later bar gets the
                // other. The two values travel as the x and y of a Point.
                if (i < 4) {
                    bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                } else {
                    bar.setContentBGColor(new Point(0xff6da1ff, 0xff90bdff));
                }
                bar.setName(item.getName());
                bar.setType(0);
                bars1.add(bar);
            }
        }

        List<BarInfo> bars2 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList2 = data.getGap();
        if (statsList2 != null && !statsList2.isEmpty()) {
            List<Float> maxs = new ArrayList<Float>();
            for (int i = 0; i < statsList2.size(); i++) {
                maxs.add(NumberUtils.parseFloat(statsList2.get(i).getValue()));
            }
            float max = Collections.max(maxs);
            for (int i = 0; i < statsList2.size(); i++) {
                MatchLibInfoBarStatItem item = statsList2.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Every gap bar uses the same colour pair, whatever its position.
                bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                bar.setName(item.getName());
                bar.setType(1);
                bars2.add(bar);
            }
        }

        List<BarInfo> bars3 = new ArrayList<BarInfo>();
        List<MatchLibInfoBarStatItem> statsList3 = data.getWin();
        if (statsList3 != null && !statsList3.isEmpty()) {
            List<Float> maxs = new ArrayList<Float>();
            for (int i = 0; i < statsList3.size(); i++) {
                maxs.add(NumberUtils.parseFloat(statsList3.get(i).getValue()));
            }
            float max = Collections.max(maxs);
            for (int i = 0; i < statsList3.size(); i++) {
                MatchLibInfoBarStatItem item = statsList3.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (max > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / max);
                }
                // Win bars also share that single colour pair. Type 3 marks this group.
                bar.setContentBGColor(new Point(0xffec6868, 0xffff7d7d));
                bar.setName(item.getName());
                bar.setType(3);
                bars3.add(bar);
            }
        }

        // Only non-empty groups are appended, always in the order quarter, gap, win.
        if (!bars1.isEmpty()) {
            res.add(bars1);
        }
        if (!bars2.isEmpty()) {
            res.add(bars2);
        }
        if (!bars3.isEmpty()) {
            res.add(bars3);
        }

        return res;
    }

    /**
     * Collects the win rate, attack and defend items in that order and skips any that are null. It
     * returns an empty list when all three are null. The names are set on the item objects taken
     * from data, so the passed-in payload is changed as well.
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

    /**
     * Starts all three loads for a match, and does nothing when isAvailable reports false.
     * Otherwise tabType is set to 3 before any request is made, so it is already set when the
     * callbacks arrive.
     */
    public void loadAll(String matchId) {
        if (!isAvailable()) return;

        tabType = 3;

        loadMatchPlans(matchId);
        loadSurveyDigital(matchId);
        loadSurveyInfo(matchId);
    }

}
