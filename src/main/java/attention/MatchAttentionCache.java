package attention;

import com.lorleno.sports.baselib.data.MatchItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The followed matches of each sport, as the score push popups check them. */
public class MatchAttentionCache {

    private static final MatchAttentionCache INSTANCE = new MatchAttentionCache();

    private final Map<Integer, List<MatchItem>> attention = new ConcurrentHashMap<>();

    public static MatchAttentionCache getInstance() {
        return INSTANCE;
    }

    /** The followed matches of sportType; empty when none are kept. */
    public List<MatchItem> getAttentionList(int sportType) {
        List<MatchItem> list = attention.get(sportType);
        return list == null ? new ArrayList<>() : list;
    }
}
