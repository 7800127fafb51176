package search;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

/**
 * Picks the news a live search shows (LiveApi.searchLive puts the result back into the answer).
 */
public interface SearchNewsFilter {
    List<InfoNews> filterNews(LiveSearch liveSearch);
}
