package oa;

/**
 * Callbacks of the score subscription: a sport switch on the list screens and a per-match
 * (ref) subscription that is added or released.
 */
public interface SubscriptionCallbacks {

    interface SportListener {
        void switchSport(int sport);
    }

    interface RefListener {
        void updateRef(int refId, int refCount, int parentSport, boolean needClear);
    }
}
