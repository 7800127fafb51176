/*
 * Keeps cached live football match items in step with three pushed message types: match status,
 * normal-time score, and match statistics. The singleton attaches observers to LiveEventBus
 * channels when start() is called, and each observer hands its message to TaskExecutor. The update
 * methods then look up the matching item in the soft-referenced live cache from BaseLiveManager,
 * merge the pushed values into it and call refreshBean. Every update is dropped while no
 * FootballAlertManager has been set, so setAlertManager must come before pushes can take effect.
 * After a score push, a match that is finished, or abnormal with both normal scores zero, is
 * removed from MatchCache.
 */
package livescore;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.lorleno.sports.common.im.entity.FootballScore;
import com.lorleno.sports.common.im.entity.PsScore;
import com.lorleno.sports.common.im.entity.PsStatus;

import app.popup2.FootballAlertManager;
import executor.TaskExecutor;
import scoring.ScoreCalculator;
import logging.Logger;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

public class FootballScoreManager extends BaseLiveManager {
    private static FootballScoreManager instance;
    /**
     * Set to true by updateStatus when a status push is not applied and the cached status differs
     * from the pushed one; nothing in this class sets it back to false.
     */
    private boolean statusChanged;
    /**
     * 用于接收状态和推送比分
     */
    private HashMap<String, Object> cache = new HashMap<>(); // key PushScore_ FootballScore_
    /**
     * Gate for every update method: while this is null, each of them returns before caching or
     * merging anything. updatePushScore also sends each push for this sport to it.
     */
    protected FootballAlertManager scoreView;
    /**
     * Volatile, so a value written on one thread is visible to the executor threads that handle
     * pushes.
     */
    private volatile int currentMatchId;

    /**
     * onChanged arrives on the main thread, as LiveData observers do, so the merge work is handed
     * to TaskExecutor instead of running inline.
     */
    Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (status != null) {
                            updateStatus(status);
                            // The display time is stamped only after the update returns. Code
                            // reached during the update, such as handleScoreUpdate, therefore
                            // still sees the message's previous uiShowTime.
                            status.uiShowTime = BaseLiveManager.timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        // Any failure in one message is printed and swallowed, so later messages
                        // are still processed. This also covers updateStatus, which has no try
                        // block of its own.
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Same hand-off pattern as statusObserver, but for normal-time score pushes routed to
     * updatePushScore.
     */
    Observer<PsScore> pushScoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore score) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (score != null) {
                            updatePushScore(score);
                            score.uiShowTime = BaseLiveManager.timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Same hand-off pattern, but for statistics pushes (half score, corners, cards, overtime,
     * penalties) routed to updateFootballScore.
     */
    Observer<FootballScore> footballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(FootballScore score) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (score != null) {
                            updateFootballScore(score);
                            score.uiShowTime = BaseLiveManager.timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private FootballScoreManager() {
    }

    /**
     * Creates the single instance lazily, checking again under the class lock so that two racing
     * first callers build only one instance.
     */
    public static FootballScoreManager getInstance() {
        if (instance == null) {
            synchronized (FootballScoreManager.class) {
                if (instance == null) {
                    instance = new FootballScoreManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getSportId() {
        // Used by updatePushScore and updateStatus to drop messages for other sports. It is also
        // passed to ConstantStatusCode.isOverTime.
        return 1;
    }

    private void registerObservers() {
        // Detaching first means that calling start() again does not leave the same observers
        // attached twice.
        unregisterObservers();
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).observeForever(pushScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballScoreObserver);
    }

    private void unregisterObservers() {
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).removeObserver(pushScoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballScoreObserver);
    }

    /** The match whose detail page is open, 0 for none. */
    public int getCurrentMatchId() {
        return currentMatchId;
    }

    public void setCurrentMatchId(int currentMatchId) {
        this.currentMatchId = currentMatchId;
    }

    /**
     * Exposes the map of the latest raw pushes per match. Keys are "PushScore_" or
     * "FootballScore_" followed by the match id, and values are the PsScore or FootballScore
     * objects. Each new push for a match replaces the earlier one under the same key.
     */
    public HashMap<String, Object> getCache() {
        return cache;
    }

    public FootballAlertManager getScoreView() {
        return scoreView;
    }

    /**
     * Call after setAlertManager. Pushes that arrive before the alert manager is set are
     * discarded, not queued.
     */
    public void start() {
        registerObservers();
    }

    /**
     * Detaches the observers and clears the inherited live and schedule caches and lists. The raw
     * push map, scoreView and currentMatchId are left as they are.
     */
    public void release() {
        unregisterObservers();
        if (getLiveCache() != null) {
            getLiveCache().clear();
        }
        if (getScheduleCache() != null) {
            getScheduleCache().clear();
        }
        matchList = null;
        scheduleList = null;
        statusList = null;
        scoreList = null;
    }

    public void setAlertManager(FootballAlertManager scoreView) {
        this.scoreView = scoreView;
    }

    /**
     * 接收推送比分
     */
    public void updateFootballScore(FootballScore data) {
        // Held outside the try block so that the finally block can decide, even after an
        // exception, whether the match should leave MatchCache.
        MatchScheduleListItemBean tempMatch = null;
        if (scoreView == null) {
            return;
        }
        boolean statusChange = false; //比分改变
        try {
            // The push is recorded before the lookup, so it is kept even when the match is not in
            // the live cache.
            FootballScoreManager.getInstance().getCache().put("FootballScore_" + data.matchId, data);
            //判断缓存的数据是不是已经存在, 如果已存在先更新, 并将过的比分重新回填
            if (getLiveCache() != null) {
                SoftReference<MatchScheduleListItemBean> softReferenceBean = getLiveCache().get(data.getMatchId());
                if (softReferenceBean != null) {
                    MatchScheduleListItemBean tempMatchItem = softReferenceBean.get();
                    // The soft reference has been cleared by the garbage collector, so there is
                    // nothing to merge into. The finally block still runs, but tempMatch is null,
                    // so nothing is removed.
                    if (tempMatchItem == null) {
                        return;
                    }
                    tempMatch = tempMatchItem;
                    // Guards against a cache entry stored under this id holding a different match.
                    // In that case nothing is merged and no refresh happens.
                    if (tempMatchItem.matchId == data.getMatchId()) {
                            data.hostTeamName = tempMatchItem.hostTeamName;
                            data.guestTeamName = tempMatchItem.guestTeamName;

                        // <editor-fold defaultstate="collapsed" desc=推送统计数据>
                        if (data.getHalfScore() != null) {
                            // Statistics only ever rise. For example, with a cached host half
                            // score of 1, a push of 2 stores 2 and marks a change, while a late
                            // push of 0 leaves 1 in place.
                            if (data.getHalfScore().getTeam1() > tempMatchItem.hostHalfScore) {
                                tempMatchItem.hostHalfScore = data.getHalfScore().getTeam1();
                                statusChange = true;
                            }
                            if (data.getHalfScore().getTeam2() > tempMatchItem.guestHalfScore) {
                                tempMatchItem.guestHalfScore = data.getHalfScore().getTeam2();
                                statusChange = true;
                            }
                        }
                        if (data.getCornerKicks() != null) {
                            // Corners and both card types share this one stats bean on the item.
                            // If it is missing, a bean with every count at zero is created.
                            MatchScheduleTodayStatsResponseItemBean responseItemBean = tempMatchItem.penalty;
                            if (responseItemBean == null) {
                                responseItemBean = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }
                            if (data.getCornerKicks().getTeam1() > responseItemBean.getHostCorner()) {
                                responseItemBean.setHostCorner(data.getCornerKicks().getTeam1());
                                statusChange = true;
                            }
                            if (data.getCornerKicks().getTeam2() > responseItemBean.getGuestCorner()) {
                                responseItemBean.setGuestCorner(data.getCornerKicks().getTeam2());
                                statusChange = true;
                            }
                            // Written back so that a newly created bean is kept on the item even
                            // if no count changed.
                            tempMatchItem.penalty = responseItemBean;
                        }
                        if (data.getYellowCards() != null) {
                            MatchScheduleTodayStatsResponseItemBean responseItemBean = tempMatchItem.penalty;
                            if (responseItemBean == null) {
                                responseItemBean = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }
                            if (data.getYellowCards().getTeam1() > responseItemBean.getHostYellow()) {
                                responseItemBean.setHostYellow(data.getYellowCards().getTeam1());
                                statusChange = true;
                            }
                            if (data.getYellowCards().getTeam2() > responseItemBean.getGuestYellow()) {
                                responseItemBean.setGuestYellow(data.getYellowCards().getTeam2());
                                statusChange = true;
                            }
                            tempMatchItem.penalty = responseItemBean;
                        }
                        if (data.getRedCards() != null) {
                            MatchScheduleTodayStatsResponseItemBean responseItemBean = tempMatchItem.penalty;
                            if (responseItemBean == null) {
                                responseItemBean = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }

                            // ScoreCalculator compares the cached and pushed red-card counts for
                            // each side. Index 0 and index 1 are the new host and guest values,
                            // and index 2 above zero signals that something changed.
                            int[] redTeamScores = ScoreCalculator.calculateScores(responseItemBean.getHostRed(), data.getRedCards().getTeam1(),
                                    responseItemBean.getGuestRed(), data.getRedCards().getTeam2());
                            if (redTeamScores[2] > 0) {
                                responseItemBean.setHostRed(redTeamScores[0]);
                                responseItemBean.setGuestRed(redTeamScores[1]);
                                statusChange = true;
                            }
                            tempMatchItem.penalty = responseItemBean;
                        }
                        // </editor-fold>

                        if (ConstantStatusCode.isPenalties(tempMatchItem.statusCode)
                                || ConstantStatusCode.isOverTime(getSportId(), tempMatchItem.statusCode)
                                || data.getOvertime() != null
                                || data.getPenalties() != null) {
                            // The per-period breakdown is kept once the match is in penalties or
                            // overtime, or whenever the push carries overtime or penalty figures.
                            MatchScheduleTodayPeriodBean period = tempMatchItem.period;
                            if (period == null) {
                                period = new MatchScheduleTodayPeriodBean();
                                statusChange = true;
                            }
                            //处理常规时间
                            {
                                // Normal time is seeded from, then only raised to, the item's
                                // current total scores. Those totals are kept up to date by
                                // updatePushScore.
                                MatchScheduleTodayPeriodItemScoreBean scoreBean = period.Normaltime;
                                if (scoreBean == null) {
                                    period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(tempMatchItem.hostTeamScore), Integer.valueOf(tempMatchItem.guestTeamScore));
                                    statusChange = true;
                                } else {
                                    if (scoreBean.getTeam1() < tempMatchItem.hostTeamScore) {
                                        scoreBean.setTeam1(tempMatchItem.hostTeamScore);
                                        statusChange = true;
                                    }
                                    if (scoreBean.getTeam2() < tempMatchItem.guestTeamScore) {
                                        scoreBean.setTeam2(tempMatchItem.guestTeamScore);
                                        statusChange = true;
                                    }
                                }
                            }
                            //处理加时
                            {
                                MatchScheduleTodayPeriodItemScoreBean scoreBean = period.Overtime;
                                if (scoreBean == null) {
                                    // Creating an empty 0-0 bean counts as a change by itself, so
                                    // the first push that reaches this block always triggers a
                                    // refresh.
                                    scoreBean = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                    statusChange = true;
                                }
                                if (data.getOvertime() != null) {
                                    if (scoreBean.getTeam1() < data.getOvertime().getTeam1()) {
                                        scoreBean.setTeam1(data.getOvertime().getTeam1());
                                        statusChange = true;
                                    }
                                    if (scoreBean.getTeam2() < data.getOvertime().getTeam2()) {
                                        scoreBean.setTeam2(data.getOvertime().getTeam2());
                                        statusChange = true;
                                    }
                                }
                                // Assigned back so that a newly created zero bean persists even
                                // when the push has no overtime figures.
                                period.Overtime = scoreBean;
                            }
                            //处理点球
                            {
                                MatchScheduleTodayPeriodItemScoreBean scoreBean = period.Penalties;
                                if (scoreBean == null) {
                                    scoreBean = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                    statusChange = true;
                                }
                                if (data.getPenalties() != null) {
                                    if (scoreBean.getTeam1() < data.getPenalties().getTeam1()) {
                                        scoreBean.setTeam1(data.getPenalties().getTeam1());
                                        statusChange = true;
                                    }
                                    if (scoreBean.getTeam2() < data.getPenalties().getTeam2()) {
                                        scoreBean.setTeam2(data.getPenalties().getTeam2());
                                        statusChange = true;
                                    }
                                }
                                period.Penalties = scoreBean;
                            }
                            tempMatchItem.period = period;
                        }

                        // A refresh happens only when at least one value rose or a missing bean
                        // was created. A push that repeats known values changes nothing on screen.
                        if (statusChange) {
                            tempMatchItem.isScorePush = true;
                            refreshBean(tempMatchItem, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            // Runs even when the merge threw. Matches that are finished, or abnormal with both
            // normal scores at zero, are dropped from MatchCache.
            if (tempMatch != null && (tempMatch.isFinished() || (tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0))) {
                MatchCache.getInstance().removeMatch(tempMatch.matchId);
            }
        }

    }

    /**
     * 接收推送比分
     */
    public void updatePushScore(PsScore data) {
        // Checked before anything else, so pushes for other sports are neither cached nor shown.
        if (data.sportId != getSportId()) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        if (scoreView == null) {
            return;
        }
        try {
            // Stored under "PushScore_" plus the match id, replacing any earlier push for the same
            // match.
            FootballScoreManager.getInstance().getCache().put("PushScore_" + data.matchId, data);
            //判断缓存的数据是不是已经存在, 如果已存在先更新, 并将过的比分重新回填
            if (getLiveCache() != null) {
                SoftReference<MatchScheduleListItemBean> softReferenceBean = getLiveCache().get(data.getMatchId());
                if (softReferenceBean != null) {
                    MatchScheduleListItemBean tempMatchItem = softReferenceBean.get();
                    // May be null if the soft reference was cleared. In that case the finally
                    // block falls back to MatchCache for the team names.
                    tempMatch = tempMatchItem;
                    if (tempMatchItem != null && tempMatchItem.matchId == data.matchId) {
                        // Pushed scores can arrive without names or kick-off time, so these are
                        // copied from the cached item before the alert is built.
                        data.enHostTeamName = tempMatchItem.enHostTeamName;
                        data.enGuestTeamName = tempMatchItem.enGuestTeamName;
                        data.hostTeamName = tempMatchItem.hostTeamName;
                        data.guestTeamName = tempMatchItem.guestTeamName;
                        data.matchTime = tempMatchItem.matchTime;

                        // Compares the cached totals with the pushed normal-time scores. A
                        // positive index 2 means a side scored, and the value 1 is treated as a
                        // host goal. For example, with cached 1-0 and a pushed 2-0, the calculator
                        // would report a host goal.
                        int[] scores = ScoreCalculator.calculateScores(tempMatchItem.hostTeamScore, data.hostTeamNormalTimeScore,
                                tempMatchItem.guestTeamScore, data.guestTeamNormalTimeScore);
                        Logger.debug("footballScore", "tempMatch.timePlayed=" + tempMatchItem.timePlayed + ", data.timePlayed=" + data.timePlayed + ", tempMatch.hostTeamScore=" +
                                tempMatchItem.hostTeamScore + ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", data.hostTeamScore=" +
                                data.hostTeamScore + ", tempMatch.guestTeamScore=" + tempMatchItem.guestTeamScore + ", data.guestTeamNormalTimeScore=" +
                                data.guestTeamNormalTimeScore + ", data.guestTeamScore=" + data.guestTeamScore);

                        boolean isScorePush = false;
                        if (scores[2] > 0) {
                            data.matchTime = tempMatchItem.matchTime;
                            // Tells the alert which side scored; this flag is later passed to
                            // handleScoreUpdate.
                            data.setHostScore(scores[2] == 1);
                            tempMatchItem.hostTeamScore = scores[0];
                            tempMatchItem.guestTeamScore = scores[1];
                            isScorePush = true;
                        }
                        if (isScorePush) {
                            tempMatchItem.isScorePush = true;
                            // Replaces the values just taken from the calculator, so the item ends
                            // up holding the pushed normal-time scores before it is refreshed.
                            tempMatchItem.hostTeamScore = data.hostTeamNormalTimeScore;
                            tempMatchItem.guestTeamScore = data.guestTeamNormalTimeScore;
                            refreshBean(tempMatchItem, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // Runs for every push that passed the sport and alert-manager checks, including ones
            // that change no score or whose match is not in the live cache.
            PsScore scoreFromCache = MatchCache.getInstance().getPushScore(data.matchId);
            //推送参数是空的, 用缓存补齐
            if (tempMatch != null) {
                data.hostTeamName = tempMatch.hostTeamName;
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.matchTime = tempMatch.matchTime;
                data.tcHostTeamName = tempMatch.getTcHostTeamName();
                data.tcGuestTeamName = tempMatch.getTcGuestTeamName();
            } else if (scoreFromCache != null) {
                data.hostTeamName = scoreFromCache.hostTeamName;
                data.enHostTeamName = scoreFromCache.enHostTeamName;
                data.guestTeamName = scoreFromCache.guestTeamName;
                data.enGuestTeamName = scoreFromCache.enGuestTeamName;
                data.matchTime = scoreFromCache.matchTime;
                data.tcHostTeamName = scoreFromCache.getTcHostTeamName();
                data.tcGuestTeamName = scoreFromCache.getTcGuestTeamName();
            }
            // Called for every such push. When no goal was detected, isHostScore is whatever value
            // the message already carried.
            scoreView.handleScoreUpdate(data, data.isHostScore(), true);
            // Uses the same removal rule as updateFootballScore, applied after the alert has been
            // handed the push.
            if (tempMatch != null && (tempMatch.isFinished() || (tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0))) {
                MatchCache.getInstance().removeMatch(tempMatch.matchId);
            }
        }

    }

    /**
     * 接收推送的状态
     */
    public void updateStatus(PsStatus data) {

        // This method has no try block, so any exception here is caught and printed by
        // statusObserver.
        if (data.getSportId() != getSportId()) {
            return;
        }
        if (scoreView == null) {
            return;
        }
        //判断缓存的数据是不是已经存在, 如果已存在先更新, 并将过的比分重新回填
        if (getLiveCache() != null) {
            // A push for a match that is not in the live cache, or whose soft reference was
            // cleared, is ignored. It is not cached anywhere.
            SoftReference<MatchScheduleListItemBean> softReferenceBean = getLiveCache().get(data.getMatchId());
            if (softReferenceBean != null) {
                MatchScheduleListItemBean tempMatchItem = softReferenceBean.get();
                if (tempMatchItem == null) return;
                // Rejects pushes that arrive out of order by minutes played. For example, with 60
                // cached, a push at 58 is skipped, while a push at 60 or later is applied.
                if (tempMatchItem.timePlayed <= data.getTimePlayed()) {
                    tempMatchItem.timePlayed = data.getTimePlayed();
                    tempMatchItem.statusCode = data.getStatusCode();
                    tempMatchItem.statusLable = data.getStatusDesc();
                    tempMatchItem.status = data.getStatus();
                    // Once overtime or penalties begin, the period beans are created so the
                    // breakdown can be displayed. Normal time is frozen at the current totals, and
                    // overtime starts at 0-0.
                    if (ConstantStatusCode.isPenalties(data.getStatusCode()) || ConstantStatusCode.isOverTime(getSportId(), data.getStatusCode())) {
                        MatchScheduleTodayPeriodBean period = tempMatchItem.period;
                        if (period == null) {
                            tempMatchItem.period = period = new MatchScheduleTodayPeriodBean();
                        }
                        if (period.Normaltime == null) {
                            period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(tempMatchItem.hostTeamScore), Integer.valueOf(tempMatchItem.guestTeamScore));
                        }
                        if (period.Overtime == null) {//加时赛
                            period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        }
                        // A 0-0 penalty-shootout bean is created only for a penalties status, not
                        // for overtime.
                        if (ConstantStatusCode.isPenalties(data.getStatusCode())) {//点球赛
                            if (period.Penalties == null) {
                                period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                            }
                        }
                    }
                    // Status changes refresh with true, while score and statistics merges pass
                    // false.
                    refreshBean(tempMatchItem, true);
                }
                // Reached after a skipped push. If the push was applied, the status was just
                // copied and the two values already match.
                if (tempMatchItem.status != data.getStatus() && !statusChanged) {
                    statusChanged = true;
                }
            }
        }
    }
}
