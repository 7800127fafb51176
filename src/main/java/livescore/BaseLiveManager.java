package livescore;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.prefs.JsonUtils2;
import callback.Callbacks;
import executor.TaskExecutor;
import qe.LoadType;

/**
 * Shared live-score store of one sport: the live and schedule matches by match id, and the lists
 * the score screens show. Pushes update the cached items in place through refreshBean.
 * <p>
 * A score list answer (MatchScheduleTodayResponse) carries its matches as JSON arrays in three
 * sections: not finished (uncoming), unknown state and finished. A row's dataType is its match's
 * state: 1 not started, 2 live, 3 finished, 4 other (postponed, cancelled, unknown); its itemType is
 * 1 for a started match, 2 for one not started.
 */
public abstract class BaseLiveManager {

    /** Stamps the time a push was received (uiShowTime). */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> liveCache = new ConcurrentHashMap<>();
    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> scheduleCache = new ConcurrentHashMap<>();

    protected List<Object> matchList;
    protected List<Object> scheduleList;
    protected List<Object> statusList;
    protected List<Object> scoreList;

    /** The matches of the last answer, live first, else in the server's order. */
    private volatile List<MatchScheduleListItemBean> matches = new ArrayList<>();
    /** When the store last took an answer; 0 marks it stale, so the next refresh reloads. */
    private volatile long updateTime;
    private volatile boolean dataLoaded;
    private volatile boolean attentionLoaded;

    public abstract int getSportId();

    /** The store of a sport: 1 football, 2 basketball, 3 baseball, 5 tennis. */
    public static BaseLiveManager of(int sportType) {
        switch (sportType) {
            case 2:
                return BasketballScoreManager.getInstance();
            case 3:
                return BaseballScoreManager.getInstance();
            case 5:
                return TennisScoreManager.getInstance();
            default:
                return FootballScoreManager.getInstance();
        }
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getLiveCache() {
        return liveCache;
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getScheduleCache() {
        return scheduleCache;
    }

    /** Stores the updated match under its id, in the live cache and, if listed there, the schedule cache. */
    public void refreshBean(MatchScheduleListItemBean bean, boolean statusChanged) {
        if (bean == null) {
            return;
        }
        liveCache.put(bean.matchId, new SoftReference<>(bean));
        if (statusChanged && scheduleCache.containsKey(bean.matchId)) {
            scheduleCache.put(bean.matchId, new SoftReference<>(bean));
        }
    }

    /** Takes a score list answer: its matches, live first, become the store's matches. */
    public void updateData(MatchScheduleTodayResponse response, LoadType loadType) {
        if (response == null) {
            return;
        }
        List<MatchScheduleListItemBean> all = new ArrayList<>();
        all.addAll(parseMatches(response.uncoming));
        all.addAll(parseMatches(response.unknown));
        all.addAll(parseMatches(response.finished));
        List<MatchScheduleListItemBean> ordered = new ArrayList<>();
        for (MatchScheduleListItemBean match : all) {
            if (match.status == 2) {
                ordered.add(match);
            }
        }
        for (MatchScheduleListItemBean match : all) {
            if (match.status != 2) {
                ordered.add(match);
            }
            liveCache.put(match.matchId, new SoftReference<>(match));
            if (match.status == 1) {
                scheduleCache.put(match.matchId, new SoftReference<>(match));
            }
        }
        matches = ordered;
        updateTime = System.currentTimeMillis();
    }

    /**
     * Rows of the stored matches of one list: sub type 1 not started, 2 live, 3 finished, any other
     * all of them; hotOnly (the hot tab) keeps the hot ones.
     */
    public List<MultiItemEntity> buildList(int subType, boolean hotOnly) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : matches) {
            boolean inList = subType < 1 || subType > 3 || match.status == subType;
            if (inList && (!hotOnly || "1".equals(match.getHasHot()))) {
                rows.add(createItem(match));
            }
        }
        return rows;
    }

    /** Rows of the live matches. */
    public List<MultiItemEntity> getPrimaryList() {
        return buildList(2, false);
    }

    /** Rows of the matches neither live nor finished. */
    public List<MultiItemEntity> getSecondaryList() {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : matches) {
            if (match.status != 2 && match.status != 3) {
                rows.add(createItem(match));
            }
        }
        return rows;
    }

    /** Rows of the finished matches, handed to callback from the task executor. */
    public void requestList(Callbacks.ResultCallback<List<MultiItemEntity>> callback) {
        TaskExecutor.getInstance().execute(() -> callback.onSuccess(buildList(3, false)));
    }

    /** Sets the followed state (1 followed, 0 not) of a stored match. */
    public void updateFocus(int matchId, int focus) {
        SoftReference<MatchScheduleListItemBean> ref = liveCache.get(matchId);
        MatchScheduleListItemBean match = ref == null ? null : ref.get();
        if (match != null) {
            match.focus = focus;
        }
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void setAttentionLoaded(boolean attentionLoaded) {
        this.attentionLoaded = attentionLoaded;
    }

    /** A score list row for the match. */
    public static MultiItemEntity createItem(MatchScheduleListItemBean match) {
        int dataType = match.status >= 1 && match.status <= 3 ? match.status : 4;
        return new MatchScheduleScoreBean(match.status == 1 ? 2 : 1, dataType, match);
    }

    public static List<MultiItemEntity> parseUpcoming(String section) {
        return toRows(parseMatches(section), 0);
    }

    public static List<MultiItemEntity> parseUnknown(String section) {
        return toRows(parseMatches(section), 4);
    }

    /** Parses the finished section on the task executor; the rows or the error go to callback. */
    public static void parseFinished(String section, Callbacks.ResultCallback<List<MultiItemEntity>> callback) {
        TaskExecutor.getInstance().execute(() -> {
            List<MultiItemEntity> rows;
            try {
                rows = toRows(parseMatches(section), 3);
            } catch (RuntimeException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(rows);
        });
    }

    private static List<MatchScheduleListItemBean> parseMatches(String section) {
        return JsonUtils2.fromJsonList(section, MatchScheduleListItemBean.class);
    }

    /** dataType 0 takes each match's own section. */
    private static List<MultiItemEntity> toRows(List<MatchScheduleListItemBean> list, int dataType) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : list) {
            MatchScheduleScoreBean row = (MatchScheduleScoreBean) createItem(match);
            if (dataType != 0) {
                row.dataType = dataType;
            }
            rows.add(row);
        }
        return rows;
    }
}
