package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.MaterialRankRule;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;

import app.news.api.NewsApi;
import callback.ResultCallback;
import resource.Resource;

import java.util.List;
import java.util.Map;

/**
 * An expert ranking list (rank type and period, e.g. WIN and WEEK), paged. The ranking tabs read
 * the pages as rankingData/moreRankingData or firstPageData/nextPageData: the same live data.
 */
public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankingData = refreshData;
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> moreRankingData = loadMoreData;
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> firstPageData = refreshData;
    public final MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> nextPageData = loadMoreData;
    public final MutableLiveData<Resource<MaterialRankRule>> rankRuleData = new MutableLiveData<>();
    private final NewsApi newsApi = new NewsApi();
    private String rankType = "";
    private String period = "WEEK";

    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);
    }

    public void setRankParams(String rankType, String period) {
        this.rankType = rankType;
        this.period = period;
    }

    public void loadFirstPage() {
        refresh();
    }

    public void loadNextPage() {
        loadMore();
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("rankType", rankType);
        params.put("period", period);
        addDisposable(MaterialRequest.get("rank/list").addAll(params).asResponse(ProphecyListBean.class)
                .subscribe(bean -> createCallback().onSuccess(bean),
                        (app.network.ErrorConsumer) error -> createCallback().onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadRankRule(String type) {
        addDisposable(MaterialRequest.load(MaterialRequest.get("rank/rule").add("type", type).asResponse(MaterialRankRule.class), rankRuleData));
    }

    /** Follows the expert, or unfollows one that is followed. */
    public void changeAttention(int userId, boolean followed, ResultCallback<AttentionResult> callback) {
        addDisposable(followed ? newsApi.cancelAttendPost(userId, callback) : newsApi.attendPost(userId, callback));
    }

    public void toggleAttention(int userId, boolean followed, ResultCallback<AttentionResult> callback) {
        changeAttention(userId, followed, callback);
    }
}
