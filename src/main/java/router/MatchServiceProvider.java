package router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.api.ApiUrls;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import rxhttp.RxHttp;

/**
 * The match module's start-up loads: the match list, the default (today's) score list and the
 * odds of the default company (31) are requested so their answers are cached; loadMatchHome
 * waits for today's score list of the match home, read as the football list reads it.
 */
@Route(path = "/MATCH/match_service")
public class MatchServiceProvider extends ApiHelper implements MatchService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void loadMatchList() {
        fetch(getApi(RxHttp.postJson(getBaseUrl() + ApiUrls.MATCH_LIST_URL)).add("isFormated", 1));
    }

    @Override
    public void loadMatchScore() {
        fetch(getApi(RxHttp.postJson(getBaseUrl() + ApiUrls.DEFAULT_MATCH_LIST_URL)).add("isFormated", 1));
    }

    @Override
    public void loadMatchOdds() {
        fetch(getApi(RxHttp.get(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v8/queryOdd")).add("bookId", "31"));
    }

    @Override
    public PreloaderResult loadMatchHome() {
        return LiveServiceProvider.load(() -> getApi(RxHttp.postJson(getBaseUrl() + ApiUrls.DEFAULT_MATCH_LIST_URL))
                .add("isFormated", 1)
                .asResponse(String.class).map(new request.RequestConfig(false, 1)).blockingFirst());
    }

    private static void fetch(RxHttp request) {
        request.asString().subscribe(body -> {
        }, (ErrorConsumer) error -> {
        });
    }
}
