package request;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.vm.HotMatchVM;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.JsonUtils2;
import io.reactivex.functions.Consumer;
import qe.LoadType;

/**
 * Receives the replies of one hot-match request in turn (the list, its period stats, its odds)
 * and posts them to the view model, tagged with the load type: the list's upcoming, unknown and
 * finished sections become one hot-match row per match. It may run on any thread.
 */
public class HotMatchCallback implements Consumer<Object> {
    private final String requestKey;
    private final HotMatchVM viewModel;
    private final LoadType loadType;

    public HotMatchCallback(String requestKey, HotMatchVM viewModel, LoadType loadType) {
        this.requestKey = requestKey;
        this.viewModel = viewModel;
        this.loadType = loadType;
    }

    @Override
    public void accept(Object reply) {
        if (reply instanceof MatchScheduleTodayResponse) {
            MatchScheduleTodayResponse response = (MatchScheduleTodayResponse) reply;
            List<HotMatchScoreBean> rows = new ArrayList<>();
            for (String section : new String[]{response.uncoming, response.unknown, response.finished}) {
                List<MatchScheduleListItemBean> matches = section == null || section.isEmpty() ? null
                        : JsonUtils2.fromJsonList(section, MatchScheduleListItemBean.class);
                if (matches != null) {
                    for (MatchScheduleListItemBean match : matches) {
                        rows.add(new HotMatchScoreBean(match));
                    }
                }
            }
            viewModel.hotMatches.postDataWithTag(rows, loadType);
        } else if (reply instanceof MatchListOdsResponse) {
            viewModel.odsData.postDataWithTag((MatchListOdsResponse) reply, loadType);
        } else if (reply instanceof MatchListPeriodAndStatsResponse) {
            viewModel.periodAndStatsData.postDataWithTag((MatchListPeriodAndStatsResponse) reply, loadType);
        }
    }
}
