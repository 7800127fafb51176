package request;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.ArrayList;
import java.util.List;

import search.SearchNewsFilter;

/**
 * What the live search's news tab passes with its search: the news it shows, deleted news left
 * out as in the news lists.
 */
public class ExtraParams implements SearchNewsFilter {

    @Override
    public List<InfoNews> filterNews(LiveSearch liveSearch) {
        List<InfoNews> result = new ArrayList<>();
        if (liveSearch.getNewsList() != null) {
            for (InfoNews news : liveSearch.getNewsList()) {
                if (news != null && news.getIsDelete() != 1) {
                    result.add(news);
                }
            }
        }
        return result;
    }
}
