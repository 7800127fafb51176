package request;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;

import io.reactivex.functions.Consumer;
import qe.LoadType;

/**
 * Receives the replies of one score-list request in turn (the list, its period stats, its odds)
 * and posts the list and the odds, tagged with the load type. It may run on any thread.
 */
public class ScoreListCallback implements Consumer<Object> {
    private final String requestKey;
    private final LiveDataWrap<MatchScheduleTodayResponse> scheduleData;
    private final LiveDataWrap<MatchListOdsResponse> odsData;
    private final LoadType loadType;

    public ScoreListCallback(String requestKey, LiveDataWrap<MatchScheduleTodayResponse> scheduleData,
                             LiveDataWrap<MatchListOdsResponse> odsData, LoadType loadType) {
        this.requestKey = requestKey;
        this.scheduleData = scheduleData;
        this.odsData = odsData;
        this.loadType = loadType;
    }

    @Override
    public void accept(Object reply) {
        if (reply instanceof MatchScheduleTodayResponse) {
            scheduleData.postDataWithTag((MatchScheduleTodayResponse) reply, loadType);
        } else if (reply instanceof MatchListOdsResponse) {
            odsData.postDataWithTag((MatchListOdsResponse) reply, loadType);
        }
    }
}
