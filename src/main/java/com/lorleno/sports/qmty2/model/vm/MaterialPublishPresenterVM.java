package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatchViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishReqBody;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishRule;

import api.ApiResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Publishing a material: the odds of the picked matches (loaded, and refreshed when the server
 * says they changed), the publish rule (price limits) and the publish itself. Each answer is the
 * server's whole envelope (code, message, data); a request that fails on the way gives null.
 */
public class MaterialPublishPresenterVM extends BaseViewModel {
    private static final Type MATCHES = new TypeToken<ApiResult<List<MaterialPublishMatchViewModel>>>() {}.getType();
    public final MutableLiveData<ApiResult<List<MaterialPublishMatchViewModel>>> matchListData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<List<MaterialPublishMatchViewModel>>> oddsRefreshData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<String>> publishResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<MaterialPublishRule>> publishRuleData = new MutableLiveData<>();

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatches(List<String> matchIds) {
        envelope(MaterialRequest.get("publish/odds").add("matchIds", android.text.TextUtils.join(",", matchIds)), MATCHES, matchListData);
    }

    public void refreshOdds(List<String> matchIds) {
        envelope(MaterialRequest.get("publish/odds").add("matchIds", android.text.TextUtils.join(",", matchIds)), MATCHES, oddsRefreshData);
    }

    public void loadPublishRule() {
        envelope(MaterialRequest.get("publish/rule"), new TypeToken<ApiResult<MaterialPublishRule>>() {}.getType(), publishRuleData);
    }

    public void publish(MaterialPublishReqBody body) {
        envelope(MaterialRequest.post("publish").setJsonBody(new Gson().toJson(body)),
                new TypeToken<ApiResult<String>>() {}.getType(), publishResult);
    }

    private <T> void envelope(RxHttp request, Type type, MutableLiveData<ApiResult<T>> target) {
        addDisposable(request.asString().map(body -> new Gson().<ApiResult<T>>fromJson(body, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, error -> target.setValue(null)));
    }
}
