package livescore;

import com.lorleno.sports.baselib.data.match.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

/** The goal and card events of live matches by match id, for the score rows' timelines. */
public class MatchEventManager {
    private static final MatchEventManager INSTANCE = new MatchEventManager();
    private final ConcurrentHashMap<Integer, MatchEventBean> events = new ConcurrentHashMap<>();

    public static MatchEventManager getInstance() {
        return INSTANCE;
    }

    /** The events of the match, or null when none are known. */
    public MatchEventBean getMatchEvent(int matchId) {
        return events.get(matchId);
    }
}
