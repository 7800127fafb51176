package helper;

import android.util.SparseArray;

import com.lorleno.sports.baselib.data.MatchItem;

import java.util.ArrayList;
import java.util.List;

/** The followed ("collected") matches of each e-sports game, as their list last loaded them. */
public class CollectionHelper {

    private static final CollectionHelper INSTANCE = new CollectionHelper();

    private final SparseArray<List<MatchItem>> collected = new SparseArray<>();

    public static CollectionHelper getInstance() {
        return INSTANCE;
    }

    public void setCollectedMatches(int game, List<MatchItem> matches) {
        collected.put(game, matches == null ? new ArrayList<>() : new ArrayList<>(matches));
    }

    public List<MatchItem> getCollectedMatches(int game) {
        List<MatchItem> matches = collected.get(game);
        return matches == null ? new ArrayList<>() : new ArrayList<>(matches);
    }
}
