package league;

import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.api.bean.ScoreLeagueTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The football page's league tabs (the football part of the server's match navigation) and the
 * league tab chosen on it, which the no-hot score lists filter by.
 */
public class MultiItemType {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final List<ScoreLeagueTabBean> tabs = new ArrayList<>();
        private final MutableLiveData<ScoreLeagueTabBean> selectedTab = new MutableLiveData<>();

        private Companion() {
        }

        public List<ScoreLeagueTabBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<ScoreLeagueTabBean> list) {
            tabs.clear();
            if (list != null) {
                tabs.addAll(list);
            }
        }

        public String[] getTitles(List<ScoreLeagueTabBean> list) {
            String[] titles = new String[list == null ? 0 : list.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = list.get(i).getCnAlias();
            }
            return titles;
        }

        public MutableLiveData<ScoreLeagueTabBean> getSelectedTab() {
            return selectedTab;
        }
    }
}
