package cache;

import com.lorleno.sports.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each sport's score list last asked for the matches' extra info (0 for never), and the
 * stored extension entities of the followed lists' matches.
 */
public class ExtendsCache {
    private static final ConcurrentHashMap<Integer, Long> LAST_REQUEST = new ConcurrentHashMap<>();

    public static long getLastRequestTime(int sportType) {
        Long time = LAST_REQUEST.get(sportType);
        return time == null ? 0L : time;
    }

    public static void saveLastRequestTime(int sportType, long time) {
        LAST_REQUEST.put(sportType, time);
    }

    /**
     * Hands callback the stored extension entity of each of matchIds, by match id. The app stores
     * none yet (MatchExtendsEntity has no fields and its Dao no queries), so the map is empty and
     * the lists keep their rows as they are.
     */
    public static void load(List<Integer> matchIds, Callback<HashMap<Integer, MatchExtendsEntity>> callback) {
        callback.onSuccess(new HashMap<>());
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }
}
