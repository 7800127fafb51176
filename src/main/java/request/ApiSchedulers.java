package request;

import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;

import java.util.ArrayList;

/** What a score list gets when its period-and-stats request fails: a reply with no matches. */
public class ApiSchedulers {

    public static MatchListPeriodAndStatsResponse defaultResponse() {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        response.dataList = new ArrayList<>();
        return response;
    }
}
