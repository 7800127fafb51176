package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.data.MaterialDetailParams;
import com.lorleno.sports.qmty2.model.entity.MaterialBuy;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.MaterialDetail;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;

import app.news.api.NewsApi;
import callback.ResultCallback;
import resource.Resource;

import java.util.List;

/**
 * A material's detail: its content (locked until bought), the author's other materials, hot
 * experts and buy records; buying (the server answers whether it was paid), liking and following
 * the author.
 */
public class DetailMaterialVM extends BaseViewModel {
    public final MutableLiveData<Resource<MaterialDetail>> detailResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<MaterialDetail>> buyResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MaterialData>>> recommendMaterials = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> hotExperts = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<MaterialBuy>>> buyRecords = new MutableLiveData<>();
    private final NewsApi newsApi = new NewsApi();
    private MaterialDetailParams params;

    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }

    private String id() {
        return params == null ? "" : params.id;
    }

    public void loadDetail() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("detail").add("id", id()).asResponse(MaterialDetail.class), detailResult));
    }

    public void loadRecommendMaterials(String userId, String id) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("recommend").add("userId", userId).add("id", id)
                .asResponseList(MaterialData.class), recommendMaterials));
    }

    public void loadHotExperts() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("hot/experts").asResponseList(ProphecyListBean.RankingBean.class), hotExperts));
    }

    public void loadBuyRecords() {
        addDisposable(MaterialRequest.load(MaterialRequest.get("buy/records").add("id", id()).asResponseList(MaterialBuy.class), buyRecords));
    }

    /** Asks the payment service to buy the material; the answer is the detail as it now stands. */
    public void buyMaterial(String id) {
        addDisposable(MaterialRequest.load(MaterialRequest.post("buy").add("id", id).asResponse(MaterialDetail.class), buyResult));
    }

    public void like(String id, ResultCallback<String> callback) {
        addDisposable(MaterialRequest.call(MaterialRequest.post("like").add("id", id).asResponse(String.class), callback));
    }

    /** Follows the author, or unfollows one that is followed. */
    public void follow(int userId, boolean followed, ResultCallback<AttentionResult> callback) {
        addDisposable(followed ? newsApi.cancelAttendPost(userId, callback) : newsApi.attendPost(userId, callback));
    }
}
