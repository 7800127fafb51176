/*
 * Supplies a match detail screen with grouped odds and an odds history log. loadOdds fetches a
 * flat odds list, marks each item up, down or unchanged against the grouped list the caller
 * already holds, and regroups it by battle. loadOddsLog walks the history from its end and sets
 * color values where a home or away value differs from the next entry. Work runs on the
 * ThreadSchedulers scheduler, and each holder receives the result or the error code and message on
 * the MainScheduler thread.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.Anchor;
import com.lorleno.sports.qmty3.model.MatchOdsItem;
import com.lorleno.sports.qmty3.model.MatchOdsLogData;

import java.util.ArrayList;
import java.util.List;

import mainthread.MainScheduler;

import threads.ThreadSchedulers;

import api.ApiPaths;

import rxhttp.RxHttp;

import logging.Logger;

public class MatchDetailVM extends BaseViewModel {
    /**
     * Holds one inner list per run of adjacent items sharing a battleId, in response order.
     */
    public LiveDataWrap<List<List<MatchOdsItem>>> odds = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<Anchor>> anchors = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchOdsLogData>> oddsLog = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取盘口，并与已有数据对比标记涨跌
     */
    public void loadOdds(String matchId, List<List<MatchOdsItem>> lastList) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.MATCH_ODDS)))
                .add("matchId", matchId)
                .asResponseList(MatchOdsItem.class)
                .map((m) -> {
                    // The fresh response m goes in as the parameter named lastList and the
                    // caller's previous groups as currList, so trend flags end up on the new items
                    // while the previous ones are only read.
                    List mergedList = mergeOddsTrend(lastList, m);
                    return mergedList;
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onOddsLoaded, (ErrorConsumer) this::onOddsError));

    }

    /**
     * 与最后现有数据上对比，计算出箭头指向
     */
    private List mergeOddsTrend(List<List<MatchOdsItem>> currList, List<MatchOdsItem> lastList) throws Exception {
        // A null fresh list yields an empty group list. When either the fresh list or the
        // flattened previous list is empty, the fresh items are grouped with no flags set.
        if (lastList == null) {
            return new ArrayList<List<MatchOdsItem>>();
        }
        List<MatchOdsItem> dataList = flattenBattles(currList);
        if (lastList.isEmpty() || dataList == null || dataList.isEmpty()) {
            return groupByBattle(lastList);
        }
        // Each fresh item is compared with every previous item of equal id, so the cost grows with
        // the product of the two sizes; with duplicate ids, the last matching previous item
        // decides the flags.
        for (MatchOdsItem lastItem : lastList) {
            for (MatchOdsItem item : dataList) {
                if (lastItem.getId().equals(item.getId())) {
                    // A flag is 1 when the new value is higher than the previous one, -1 when
                    // lower and 0 when equal. For example, a home value that goes from 1.80 to
                    // 1.95 sets the home flag to 1.
                    if (lastItem.getHomeValue() > item.getHomeValue()) {
                        lastItem.setHomeTeamAOdsUp(1);
                    } else if (lastItem.getHomeValue() < item.getHomeValue()) {
                        lastItem.setHomeTeamAOdsUp(-1);
                    } else {
                        lastItem.setHomeTeamAOdsUp(0);
                    }

                    if (lastItem.getHomeValue0() > item.getHomeValue0()) {
                        lastItem.setHomeTeamAOdsUp0(1);
                    } else if (lastItem.getHomeValue0() < item.getHomeValue0()) {
                        lastItem.setHomeTeamAOdsUp0(-1);
                    } else {
                        lastItem.setHomeTeamAOdsUp0(0);
                    }

                    if (lastItem.getAwayValue() > item.getAwayValue()) {
                        lastItem.setAwayTeamAOdsUp(1);
                    } else if (lastItem.getAwayValue() < item.getAwayValue()) {
                        lastItem.setAwayTeamAOdsUp(-1);
                    } else {
                        lastItem.setAwayTeamAOdsUp(0);
                    }

                    // The second away value is compared after NumberUtils.parseDouble, while the
                    // other three values are compared directly.
                    if (NumberUtils.parseDouble(lastItem.getAwayValue0()) > NumberUtils.parseDouble(item.getAwayValue0())) {
                        lastItem.setAwayTeamAOdsUp0(1);
                    } else if (NumberUtils.parseDouble(lastItem.getAwayValue0()) < NumberUtils.parseDouble(item.getAwayValue0())) {
                        lastItem.setAwayTeamAOdsUp0(-1);
                    } else {
                        lastItem.setAwayTeamAOdsUp0(0);
                    }
                }
            }
        }
        return groupByBattle(lastList);
    }

    private void onOddsLoaded(List data) throws Exception {
        odds.setData(data);
    }

    private void onOddsError(ErrorInfo info) throws Exception {
        odds.setError(info.getErrorCode(), info.getErrorMsg());
    }


    public void loadOddsLog(String matchId, String companyId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.MATCH_ODDS_LOG)))
                .add("matchId", matchId)
                .add("companyId", companyId)
                .asResponseList(MatchOdsLogData.class)
                .map((body)->{
                    return markOddsLogTrend(body);
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onOddsLogLoaded, (ErrorConsumer) this::onOddsLogError));
    }

    /**
     * Each entry is compared with the one after it by walking from the end. The last entry never
     * gets a color, and an unchanged value leaves the existing color as it is. For home values
     * 2.0, 1.8, 1.8, only the first entry is colored, using the value set when the later entry is
     * lower.
     */
    private static List markOddsLogTrend(List<MatchOdsLogData> body) throws Exception {
        if(body.isEmpty()){
            return body;
        }
        int len = body.size();
        // -1 marks that no later entry has been read yet, and a parsed value of exactly -1 is
        // treated the same way.
        double lastHome = -1;
        double lastAway = -1;
        double homeVal;
        double awayVal;
        MatchOdsLogData it;
        for (int i = len - 1; i >= 0; i--) {
            it = body.get(i);
            homeVal = NumberUtils.parseDouble(it.getHomeValue());
            awayVal = NumberUtils.parseDouble(it.getAwayValue());
            // 与后一条记录比较：变小标绿，变大标红
            if (lastHome != -1) {
                // A higher later entry sets one color value and a lower one sets the other; the
                // away side uses the same two values.
                if (lastHome > homeVal) {
                    it.setHomeColorRes(-12332949);
                } else if (lastHome < homeVal) {
                    it.setHomeColorRes(-1031871);
                }
            }
            if (lastAway != -1) {
                if (lastAway > awayVal) {
                    it.setAwayColorRes(-12332949);
                } else if (lastAway < awayVal) {
                    it.setAwayColorRes(-1031871);
                }
            }
            lastHome = homeVal;
            lastAway = awayVal;
        }
        return body;
    }

    private void onOddsLogLoaded(List data) throws Exception {
        Logger.info("getMatchOdsLog", String.valueOf(data));
        oddsLog.setData(data);
    }

    private void onOddsLogError(ErrorInfo info) throws Exception {
        Logger.info("getMatchOdsLog", String.valueOf(info));
        oddsLog.setError(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * 按 battleId 将相邻数据分组
     */
    public List<List<MatchOdsItem>> groupByBattle(List<MatchOdsItem> dataList) {
        List<List<MatchOdsItem>> groupList = new ArrayList<>();
        int battleId = -1;
        List<MatchOdsItem> subList = null;

        for (int i = 0, len = dataList.size(); i < len; i++) {
            MatchOdsItem it = dataList.get(i);
            // Only adjacent items are grouped, so battleIds 1, 1, 2, 1 give [[1, 1], [2], [1]],
            // and an empty list gives no groups.
            if (battleId == -1) {
                battleId = it.getBattleId();
                subList = new ArrayList<>();
            } else if (battleId != it.getBattleId()) {
                groupList.add(subList);
                battleId = it.getBattleId();
                subList = new ArrayList<>();
            }
            subList.add(it);
            // The final group is added after its last item, since the loop only closes a group
            // when the battleId changes.
            if (i == len - 1 && !subList.isEmpty()) {
                groupList.add(subList);
            }
        }
        return groupList;
    }

    /**
     * Concatenates the groups back into one list in order and skips null or empty groups; a null
     * or empty outer list gives a new empty list.
     */
    public List<MatchOdsItem> flattenBattles(List<List<MatchOdsItem>> list) {
        List<MatchOdsItem> res = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return res;
        }
        for (List<MatchOdsItem> it : list) {
            if (it == null || it.size() == 0) {
                continue;
            }
            for (MatchOdsItem m : it) {
                res.add(m);
            }
        }
        return res;
    }

}
