package router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.response.HotMatchResponse;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import java.util.concurrent.Callable;

import app.live.api.LiveApi;
import app.network.ApiHelper;
import rxhttp.RxHttp;

/**
 * Preloads the anchors' home at start: hot rooms, anchor ranking, hot-match pool, anchors' match
 * list and index banners, from the same addresses as LiveApi. A failed request gives an error
 * result.
 */
@Route(path = "/LIVE/live_service")
public class LiveServiceProvider extends ApiHelper implements LiveService {

    @Override
    public void init(Context context) {
    }

    @Override
    public PreloaderResult loadLiveHome() {
        return load(() -> getApi(RxHttp.get(getLiveBaseUrl() + "/v1/rooms/index"))
                .asResponse(HotMatchResponse.class).blockingFirst());
    }

    @Override
    public PreloaderResult loadLiveRank() {
        return load(() -> getApi(RxHttp.get(getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list"))
                .add("rankType", 1)
                .asResponseList(AnchorRankBean.class).blockingFirst());
    }

    @Override
    public PreloaderResult loadLiveMatch() {
        return load(() -> getApi(RxHttp.get(getLiveBaseUrl() + LiveApi.MATCH_POOL_URL))
                .add("limit", "30")
                .asResponseList(AnchorHotMatch.class).blockingFirst());
    }

    @Override
    public PreloaderResult loadLiveSchedule() {
        return load(() -> getApi(RxHttp.get(getLiveBaseUrl() + LiveApi.ANCHOR_MATCH_LIST_URL))
                .asString().blockingFirst());
    }

    @Override
    public PreloaderResult loadLiveCover() {
        return load(() -> getApi(RxHttp.get(getLiveBaseUrl() + LiveApi.INDEX_BANNER_URL))
                .asResponseList(CommonBannerInfo.class).blockingFirst());
    }

    static PreloaderResult load(Callable<?> request) {
        try {
            return PreloaderResult.buildSucceedObj(request.call());
        } catch (Exception e) {
            return PreloaderResult.buildErrorObj();
        }
    }
}
