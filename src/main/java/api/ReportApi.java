package api;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Reports how long a live room's match was watched: the live room sends it at its configured
 * interval. Nothing comes back to the room; a failed report is dropped.
 */
public class ReportApi extends ApiHelper {
    private static final String FLOW_REPORT_URL = AppConfig.SERVICE_PREFIX + "-support/live/flow/report";

    /** duration: milliseconds watched since the last report. */
    public Disposable reportFlow(int type, int anchorId, int matchId, String leagueId, long duration) {
        return getApi(RxHttp.postJson(getBaseUrl() + FLOW_REPORT_URL))
                .add("type", type)
                .add("anchorId", anchorId)
                .add("matchId", matchId)
                .add("leagueId", leagueId)
                .add("duration", duration)
                .asString()
                .subscribe(body -> {
                }, (ErrorConsumer) error -> {
                });
    }
}
