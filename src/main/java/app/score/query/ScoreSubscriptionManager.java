/*
 * Keeps the live score requests in a lazily created singleton: a default soccer request, a status
 * request for the current sport and one request per referenced id. Sport changes and reference
 * counts arrive through the SubscriptionCallbacks listeners, and refreshValues pushes each field
 * value into every request.
 */
package app.score.query;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oa.SubscriptionCallbacks;

public class ScoreSubscriptionManager implements SubscriptionCallbacks.SportListener, SubscriptionCallbacks.RefListener {

    private static ScoreSubscriptionManager instance;

    private ScoreRequest defaultRequest = null;

    private int currentSport;

    /**
     * Sport codes from switchSport and ids from updateRef share this map, so equal numbers address
     * the same entry.
     */
    private Map<Integer, ScoreRequest> subscriptions = new ConcurrentHashMap<>(1);
    private Map<Integer, Integer> refCounts = new ConcurrentHashMap<>(1);

    public static synchronized ScoreSubscriptionManager getInstance() {
        if (instance == null) {
            instance = new ScoreSubscriptionManager();
            instance.init();
        }

        return instance;
    }

    @Override
    public void switchSport(int sport) {
        // The new entry is stored before the old one is dropped. When the sport is unchanged, its
        // entry is only rebuilt. currentSport starts at 0, so the first call removes nothing.
        subscriptions.put(sport, ScoreFieldFactory.buildStatus(sport));

        if (this.currentSport > 0 && this.currentSport != sport) {
            removeSubscription(this.currentSport);
        }
        currentSport = sport;
    }

    @Override
    public void updateRef(int refId, int refCount, int parentSport, boolean needClear) {
        if (needClear) {
            subscriptions.put(refId, ScoreFieldFactory.build(parentSport, refCount));

            Integer cnt = refCounts.get(refId);
            refCounts.put(refId, (cnt != null ? (cnt + 1) : 1));
        } else {
            Integer cnt = refCounts.get(refId);

            if ((cnt == null) || ((cnt - 1) <= 0)) {
                subscriptions.remove(refId);
                refCounts.remove(refId);
            } else {
                refCounts.put(refId, cnt - 1);
            }
        }
    }

    public void init() {
        defaultRequest = ScoreFieldFactory.buildDefault();
    }

    public void refreshValues(String field, String value) {
        if (defaultRequest != null) {
            defaultRequest.updateValue(field, value);
        }

        if (subscriptions != null) {
            for (ScoreRequest request : subscriptions.values()) {
                if (request != null) {
                    request.updateValue(field, value);
                }
            }
        }
    }

    /**
     * Drops only the request and leaves its refCounts entry in place.
     */
    public void removeSubscription(int refId) {
        if (subscriptions != null) {
            subscriptions.remove(refId);
        }
    }

}
