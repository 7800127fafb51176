package repo;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.rxjava.rxlife.RxLife;

import callback.ResultCallback;
import callback.ResultCallback2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import parser.ObjectParser;

import rxhttp.RxHttp;

/**
 * The material (prophecy) lists of the news service: the page of materials that a filter selects
 * (home list, an author's, a match's, a buyer's, the followed authors'), the page of followed
 * authors and the search of authors by name.
 */
public class ApiRepo extends ApiHelper {
    private static final String PROPHECY = AppConfig.servicePrefix + "-news/app/prophecy/";

    /** The authors that the user follows, one page (pageNum, pageSize). */
    public static final String fociList = ApiHelper.getBaseUrl() + PROPHECY + "focus/list";

    /** A page of materials; params hold the page and the filter. */
    public Disposable loadList(Map<String, String> params, ResultCallback2<ResponseListBean<MaterialData>> callback) {
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + PROPHECY + "list")).addAll(params)
                .asResponse(new ObjectParser<ResponseListBean<MaterialData>>() {
                })
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /** The authors whose name holds the given text. */
    public Disposable search(String name, ResultCallback<java.util.List<FocusListBean.FocusBean>> callback) {
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + PROPHECY + "search")).add("nickname", name)
                .asResponseList(FocusListBean.FocusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
