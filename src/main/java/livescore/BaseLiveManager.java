package livescore;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared live-score store of one sport: the live and schedule matches by match id, and the lists
 * the score screens show. Pushes update the cached items in place through refreshBean.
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

    public abstract int getSportId();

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
}
