package update;

import app.live.api.LiveApi;

/**
 * Prefetches the gift list of the live rooms for one sport type into LiveApi's gift cache, so a
 * room opened later shows its gifts at once.
 */
public class PrefetchManager {

    private static final PrefetchManager INSTANCE = new PrefetchManager();

    public static PrefetchManager getInstance() {
        return INSTANCE;
    }

    public void start(int sportType) {
        LiveApi.sportType = sportType;
        new LiveApi().loadGiftsForMatch();
    }
}
