package factory;

import com.lorleno.sports.baselib.api.data.WorldCupBean;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.qmty.ui.c.ui.basketball.MatchTopBasketLeagueFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.MatchTopFootballLeagueFragment;

/**
 * The page of a featured event tab on the match home: the score page of the event's sport
 * (1 football, 2 basketball); null for other sports, whose tab is then left out.
 */
public class FragmentFactory {

    public static BaseFragment create(WorldCupBean event) {
        if (event == null) {
            return null;
        }
        switch (event.getSportType()) {
            case 1:
                return MatchTopFootballLeagueFragment.newInstance();
            case 2:
                return MatchTopBasketLeagueFragment.newInstance();
            default:
                return null;
        }
    }
}
