package repository;

import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityPostBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityRecommendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import network.ServerConfig;
import rxhttp.RxHttp;

/**
 * Circle data from the community service: the hot circles (those of the community's recommend
 * page), one circle's details (looked up among them) and a circle's posts (the community post list
 * filtered by the circle's query parameters).
 */
public class DataRepository extends ApiHelper {
    private static final String RECOMMEND_URL = ServerConfig.serviceHost + "-news/app/post/index";
    private static final String POST_LIST_URL = ServerConfig.serviceHost + "-news/app/post/index/list/v2";

    public Disposable requestHotCircles(ResultCallback<List<CircleHotItemBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + RECOMMEND_URL))
                .asResponse(CommunityRecommendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data.hotCircleList == null ? new ArrayList<>() : data.hotCircleList),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** Fails with code 404 when no hot circle has the id. */
    public Disposable getCircleInfo(long circleId, ResultCallback<CircleHotItemBean> callback) {
        return requestHotCircles(new ResultCallback<List<CircleHotItemBean>>(callback.getOwner()) {
            @Override
            public void onSuccess(List<CircleHotItemBean> circles) {
                for (CircleHotItemBean circle : circles) {
                    if (circle.id == circleId) {
                        callback.onSuccess(circle);
                        return;
                    }
                }
                callback.onFailed(404, "");
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /** recommend asks only for the circle's recommended posts. */
    public Disposable requestCircleList(boolean recommend, Map<String, String> params, ResultCallback<CommunityPostBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + POST_LIST_URL))
                .addAll(params)
                .add("recommend", recommend ? 1 : 0)
                .asResponse(CommunityPostBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
