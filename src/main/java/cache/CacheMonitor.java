package cache;

import android.net.http.HttpResponseCache;

/**
 * Housekeeping of the HTTP response cache (installed by AppInitializer.initHttpCache), run by
 * AppRefreshManager's periodic tick.
 */
public class CacheMonitor {
    public static final CacheMonitor instance = new CacheMonitor();

    /** Writes the cache's pending entries to disk; the cache itself keeps to its size limit. */
    public void trimCache() {
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) cache.flush();
    }
}
