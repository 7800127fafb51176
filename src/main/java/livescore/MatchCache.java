package livescore;

import com.lorleno.sports.common.im.entity.EventBean;
import com.lorleno.sports.common.im.entity.PsScore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Last pushed score and event per football match id, read by the goal/red-card alerts. */
public class MatchCache {

    private static final MatchCache instance = new MatchCache();

    /** While true the alert manager shows no popups. */
    public boolean paused;

    private final Map<Integer, PsScore> scores = new ConcurrentHashMap<>();
    private final Map<Integer, EventBean> events = new ConcurrentHashMap<>();

    public static MatchCache getInstance() {
        return instance;
    }

    public PsScore getScore(int matchId) {
        return scores.get(matchId);
    }

    public PsScore getPushScore(int matchId) {
        return getScore(matchId);
    }

    public void putScore(PsScore score) {
        scores.put(score.matchId, score);
    }

    public void removeScore(int matchId) {
        scores.remove(matchId);
    }

    public EventBean getEvent(int matchId) {
        return events.get(matchId);
    }

    public void putEvent(EventBean event) {
        events.put(event.matchId, event);
    }

    public void removeMatch(int matchId) {
        scores.remove(matchId);
        events.remove(matchId);
    }
}
