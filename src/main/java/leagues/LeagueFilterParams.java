package leagues;

import com.lorleno.sports.common.api.bean.ScoreLeagueTabBean;

import java.util.Map;

import league.MultiItemType;

/** Adds the league tab chosen on the football page (MultiItemType's selected tab) to a score list request. */
public class LeagueFilterParams {
    public static final LeagueFilterParams INSTANCE = new LeagueFilterParams();

    private LeagueFilterParams() {
    }

    /** Puts "leagueId": the chosen tab's tournament id; nothing when no tab or tournament is chosen. */
    public void appendParams(Map<String, Object> params) {
        ScoreLeagueTabBean tab = MultiItemType.Companion.getSelectedTab().getValue();
        if (tab != null && tab.getTournamentId() != null) {
            params.put("leagueId", tab.getTournamentId());
        }
    }
}
