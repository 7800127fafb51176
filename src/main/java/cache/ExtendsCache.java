package cache;

import java.util.concurrent.ConcurrentHashMap;

/** When each sport's score list last asked for the matches' extra info (0 for never). */
public class ExtendsCache {
    private static final ConcurrentHashMap<Integer, Long> LAST_REQUEST = new ConcurrentHashMap<>();

    public static long getLastRequestTime(int sportType) {
        Long time = LAST_REQUEST.get(sportType);
        return time == null ? 0L : time;
    }

    public static void saveLastRequestTime(int sportType, long time) {
        LAST_REQUEST.put(sportType, time);
    }
}
